// Stand-in for Compose UI's Android platform pieces (Compose for Android is not served): ComposeView
// composes its content while attached to a window and keeps the recorded tree (root); LocalDensity
// is the display density of the view being composed.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Node
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

enum class ViewCompositionStrategy { DisposeOnDetachedFromWindow }

class ComposeView(context: Context) : FrameLayout(context) {
  private var content: (() -> Unit)? = null
  private var strategy: ViewCompositionStrategy? = null
  private var composition: Composition? = null
  val root: Node? get() = composition?.root

  fun setViewCompositionStrategy(strategy: ViewCompositionStrategy) {
    this.strategy = strategy
  }

  fun setContent(content: @Composable () -> Unit) {
    this.content = content
    composition?.dispose()
    composition = null
    if (isAttachedToWindow) start()
  }

  private fun start() {
    composition = Composition(context, content ?: return).also { it.invalidate() }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (composition == null) start()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    if (strategy == ViewCompositionStrategy.DisposeOnDetachedFromWindow) {
      composition?.dispose()
      composition = null
    }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    composition?.resize(IntSize(width, height))
  }
}

object LocalDensity {
  val current: Density
    get() = Density(Composition.current!!.context.resources.displayMetrics.density)
}
