// Stand-in for Jetpack Compose's runtime (Compose for Android is not served): composables are plain
// functions that run their content at once and record a tree of Nodes. State read while composing
// makes the composition run again when it changes; remembered values and effects keep their place
// by their position in the tree and are forgotten (effects disposed) when a pass no longer reaches it.
package androidx.compose.runtime

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlin.reflect.KProperty

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE)
annotation class Composable

interface State<out T> {
  val value: T
}

interface MutableState<T> : State<T> {
  override var value: T
}

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
  this.value = value
}

fun <T> mutableStateOf(value: T): MutableState<T> = ObservedState(value)

internal class ObservedState<T>(private var current: T) : MutableState<T> {
  val readers = LinkedHashSet<Composition>()
  override var value: T
    get() {
      Composition.current?.let { readers += it; it.reads += this }
      return current
    }
    set(value) {
      // Compose marks readers and recomposes them on a later frame, but a change here recomposes
      // each reader at once, or as soon as the running click handler returns.
      if (current != value) {
        current = value
        readers.toList().forEach { it.invalidate() }
      }
    }
}

@Composable
fun <T> remember(calculation: () -> T): T = Composition.current!!.slot(calculation)

@Composable
fun LaunchedEffect(key1: Any?, block: suspend () -> Unit) =
  Composition.current!!.effect(listOf(key1)) {
    // The block runs on the caller's thread until it first suspends, and the effect returns no
    // disposal. Its coroutine is therefore never cancelled when key1 changes or the effect leaves
    // the composition, unlike Compose's LaunchedEffect, whose coroutine would be.
    block.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })
    null
  }

class DisposableEffectScope internal constructor() {
  fun onDispose(onDisposeEffect: () -> Unit) = DisposableEffectResult(onDisposeEffect)
}

class DisposableEffectResult internal constructor(internal val dispose: () -> Unit)

@Composable
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
  Composition.current!!.effect(listOf(key1, key2)) { DisposableEffectScope().effect().dispose }

internal fun emit(kind: String, modifier: Modifier, setup: Node.() -> Unit = {}, content: () -> Unit = {}) =
  Composition.current!!.node(kind, modifier, setup, content)

/** One recorded composable: what it shows and does. Width and height are in dp where set. */
class Node internal constructor(val kind: String, internal val key: String) {
  val children = ArrayList<Node>()
  var text: String? = null
  var contentDescription: String? = null
  var role: Role? = null
  var selected = false
  var enabled = true
  var onClick: (() -> Unit)? = null
  var alpha = 1f
  var width: Float? = null
  var height: Float? = null
  internal var onSizeChanged: ((IntSize) -> Unit)? = null
  internal var slots = 0

  fun click() {
    if (enabled) onClick?.let(Composition::handle)
  }

  fun all(): List<Node> = listOf(this) + children.flatMap { it.all() }

  override fun toString() =
    listOfNotNull(kind, text?.let { "\"$it\"" }, contentDescription?.let { "($it)" },
      "selected".takeIf { selected }, "disabled".takeIf { !enabled }, width?.let { "width=$it" },
      "alpha=$alpha".takeIf { alpha != 1f }).joinToString(" ")
}

class Composition(internal val context: Context, private val content: () -> Unit) {
  var root: Node? = null
    private set
  internal val reads = HashSet<ObservedState<*>>()
  private var slots = HashMap<String, Any?>()
  private var newSlots = HashMap<String, Any?>()
  private val parents = ArrayList<Node>()
  private val disposals = ArrayList<() -> Unit>()
  private val effects = ArrayList<() -> Unit>()
  private val reported = HashMap<String, IntSize>()
  private var size: IntSize? = null
  private var invalid = false
  private var busy = false

  private class Effect(val keys: List<Any?>) {
    var dispose: (() -> Unit)? = null
  }

  fun resize(size: IntSize) {
    if (this.size != size) {
      this.size = size
      invalidate()
    }
  }

  /** Composes again now, after the pass under way, or once the event handler under way returns. */
  fun invalidate() {
    invalid = true
    val handled = handled
    if (handled != null) handled += this else if (!busy) update()
  }

  private fun update() {
    busy = true
    try {
      while (invalid) {
        invalid = false
        compose()
        disposals.forEach { it() }
        disposals.clear()
        effects.forEach { it() }
        effects.clear()
        reportSize()
      }
    } finally {
      busy = false
    }
  }

  private fun compose() {
    forgetReads()
    val top = Node("Root", "")
    parents += top
    val outer = current
    current = this
    try {
      content()
    } finally {
      current = outer
      parents.clear()
    }
    root = top
    slots.values.forEach { (it as? Effect)?.dispose?.let(disposals::add) }
    slots = newSlots
    newSlots = HashMap()
  }

  private fun reportSize() {
    val size = size ?: return
    root?.all()?.forEach { node ->
      node.onSizeChanged?.let { if (reported.put(node.key, size) != size) it(size) }
    }
  }

  private fun forgetReads() {
    reads.forEach { it.readers -= this }
    reads.clear()
  }

  fun dispose() {
    forgetReads()
    slots.values.forEach { (it as? Effect)?.dispose?.invoke() }
    slots.clear()
    root = null
  }

  private fun nextKey(): String = parents.last().let { it.key + "#" + it.slots++ }

  internal fun <T> slot(create: () -> T): T {
    val key = nextKey()
    @Suppress("UNCHECKED_CAST")
    val value = if (slots.containsKey(key)) slots.remove(key) as T else create()
    newSlots[key] = value
    return value
  }

  internal fun effect(keys: List<Any?>, start: () -> (() -> Unit)?) {
    val key = nextKey()
    val old = slots.remove(key) as Effect?
    if (old?.keys == keys) {
      newSlots[key] = old
      return
    }
    old?.dispose?.let(disposals::add)
    val effect = Effect(keys)
    newSlots[key] = effect
    effects += { effect.dispose = start() }
  }

  internal fun node(kind: String, modifier: Modifier, setup: Node.() -> Unit, content: () -> Unit) {
    val parent = parents.last()
    val node = Node(kind, parent.key + "/" + parent.children.size + kind)
    parent.children += node
    node.setup()
    modifier.applyTo(node)
    parents += node
    content()
    parents.removeAt(parents.size - 1)
  }

  internal companion object {
    var current: Composition? = null
    private var handled: MutableSet<Composition>? = null

    fun handle(handler: () -> Unit) {
      val invalidated = LinkedHashSet<Composition>()
      handled = invalidated
      try {
        handler()
      } finally {
        handled = null
      }
      invalidated.forEach { it.update() }
    }
  }
}
