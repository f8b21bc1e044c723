/*
 * Wraps one full-width EditText for the composer and lets callers set its selection, focus it
 * while showing the keyboard, or hide the keyboard and drop focus.
 */
package expo.modules.t3composereditor

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.views.ExpoView

class T3ComposerEditorView(context: Context, appContext: AppContext) : ExpoView(context, appContext) {
  val editText = EditText(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

  init {
    isFocusableInTouchMode = true
  }

  /**
   * The input method service is looked up on every access instead of being cached.
   */
  private val inputMethodManager: InputMethodManager
    get() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

  fun setSelection(start: Int, end: Int) {
    editText.setSelection(start, end)
  }

  fun focusEditor() {
    editText.requestFocus()
    inputMethodManager.showSoftInput(editText, 0)
  }

  fun blurEditor() {
    // The keyboard is hidden while the field still has its window token, then focus is cleared.
    inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    editText.clearFocus()
  }
}
