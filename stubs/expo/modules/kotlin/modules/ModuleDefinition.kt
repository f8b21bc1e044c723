// Stand-in for Expo modules core's ModuleDefinition DSL (outside code, not served): only the forms
// the project's module uses. The host builds the definition, then calls functions by name, hands in
// promises, starts and stops observing events, delivers activity results and destroys the module.
// An async function with one parameter more than the arguments given takes the promise last; async
// functions run on the caller's thread, their queue is only recorded; whatever they throw rejects.
package expo.modules.kotlin.modules

import android.app.Activity
import expo.modules.kotlin.Promise
import expo.modules.kotlin.events.OnActivityResultPayload
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.functions.Queues

fun ModuleDefinition(block: ModuleDefinitionData.() -> Unit): ModuleDefinitionData = ModuleDefinitionData().apply(block)

class AsyncFunctionComponent(val body: Function<Any?>) {
  var queue = Queues.DEFAULT

  fun runOnQueue(queue: Queues): AsyncFunctionComponent = apply { this.queue = queue }
}

class ModuleDefinitionData {
  var name = ""
  val events = mutableListOf<String>()
  private val functions = mutableMapOf<String, Function<Any?>>()
  private val asyncFunctions = mutableMapOf<String, AsyncFunctionComponent>()
  private val startObserving = mutableMapOf<String, () -> Unit>()
  private val stopObserving = mutableMapOf<String, () -> Unit>()
  private var onDestroy: () -> Unit = {}
  private var onActivityResult: (Activity, OnActivityResultPayload) -> Unit = { _, _ -> }

  fun Name(name: String) {
    this.name = name
  }

  fun Events(vararg names: String) {
    events += names
  }

  fun OnStartObserving(event: String, body: () -> Unit) {
    startObserving[event] = body
  }

  fun OnStopObserving(event: String, body: () -> Unit) {
    stopObserving[event] = body
  }

  fun OnDestroy(body: () -> Unit) {
    onDestroy = body
  }

  fun OnActivityResult(body: (Activity, OnActivityResultPayload) -> Unit) {
    onActivityResult = body
  }

  fun Function(name: String, body: Function<Any?>) {
    functions[name] = body
  }

  fun AsyncFunction(name: String, body: Function<Any?>) =
    AsyncFunctionComponent(body).also { asyncFunctions[name] = it }

  fun call(name: String, vararg args: Any?): Any? = invoke(functions.getValue(name), args.toList())

  fun callAsync(name: String, promise: Promise, vararg args: Any?) {
    val body = asyncFunctions.getValue(name).body
    val takesPromise = arity(body) == args.size + 1
    try {
      val result = invoke(body, if (takesPromise) args.toList() + promise else args.toList())
      if (!takesPromise) promise.resolve(result)
    } catch (e: Throwable) {
      promise.reject(e as? CodedException ?: CodedException("ERR_UNEXPECTED", e.message, e))
    }
  }

  fun startObserving(event: String) = startObserving[event]?.invoke()

  fun stopObserving(event: String) = stopObserving[event]?.invoke()

  fun activityResult(activity: Activity, payload: OnActivityResultPayload) = onActivityResult(activity, payload)

  fun destroy() = onDestroy()

  private fun arity(body: Function<Any?>) = when (body) {
    is Function0<*> -> 0
    is Function1<*, *> -> 1
    is Function2<*, *, *> -> 2
    else -> 3
  }

  @Suppress("UNCHECKED_CAST")
  private fun invoke(body: Function<Any?>, args: List<Any?>): Any? = when (arity(body)) {
    0 -> (body as () -> Any?)()
    1 -> (body as (Any?) -> Any?)(args[0])
    2 -> (body as (Any?, Any?) -> Any?)(args[0], args[1])
    else -> (body as (Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2])
  }
}
