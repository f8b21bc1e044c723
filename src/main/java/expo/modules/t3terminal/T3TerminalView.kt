/*
 * Shows terminal output in a monospace TextView. writeOutput, applyPendingBuffer and cleanup all
 * synchronize on the view, sharing the pending buffer and the clear flag. Writes append to the
 * buffer and post an apply, which clears the shown text if a reset asked for it and then moves the
 * buffer into the TextView.
 */
package expo.modules.t3terminal

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.views.ExpoView

class T3TerminalView(context: Context, appContext: AppContext) : ExpoView(context, appContext) {
  val textView = TextView(context).also {
    it.typeface = Typeface.MONOSPACE
    addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
  }
  private val pendingBuffer = StringBuilder()
  private var clearOnApply = false

  // Output waits in the pending buffer until applied on the view's thread; a reset drops what is shown.
  @Synchronized
  fun writeOutput(text: String, reset: Boolean) {
    // A reset drops pending text not yet shown and defers clearing the screen to the next apply,
    // so the clear and the new text appear together.
    if (reset) {
      pendingBuffer.setLength(0)
      clearOnApply = true
    }
    pendingBuffer.append(text)
    // One post per write; when several writes come before the first apply, that apply shows them
    // all and the later posts find an empty buffer.
    post { applyPendingBuffer() }
  }

  @Synchronized
  fun applyPendingBuffer() {
    // Clearing comes before appending, so a reset write of "$ echo hi\n" followed by "hi\n" shows
    // both lines.
    if (clearOnApply) {
      textView.text = ""
      clearOnApply = false
    }
    if (pendingBuffer.isNotEmpty()) {
      textView.append(pendingBuffer)
      pendingBuffer.setLength(0)
    }
  }

  @Synchronized
  fun cleanup() {
    // Any apply still queued afterwards finds nothing to clear or append.
    pendingBuffer.setLength(0)
    clearOnApply = false
    textView.text = ""
  }
}
