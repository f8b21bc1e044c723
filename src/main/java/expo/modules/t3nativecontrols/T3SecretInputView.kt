/*
 * Holds one full-width EditText with password variation, which masks its text, and can focus it
 * and ask the input method to show the keyboard for it.
 */
package expo.modules.t3nativecontrols

import android.content.Context
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.views.ExpoView

class T3SecretInputView(context: Context, appContext: AppContext) : ExpoView(context, appContext) {
  val input = EditText(context).also {
    it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
  }

  fun focusInput() {
    input.requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(input, 0)
  }
}
