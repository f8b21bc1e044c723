// Stand-in for AndroidX Activity's back handling (an AAR, not served): the dispatcher hands a back
// press to the most recently added enabled callback, or to its fallback when none is enabled; an
// activity that owns one implements OnBackPressedDispatcherOwner.
package androidx.activity

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
  internal var dispatcher: OnBackPressedDispatcher? = null

  abstract fun handleOnBackPressed()

  fun remove() {
    dispatcher?.callbacks?.remove(this)
    dispatcher = null
  }
}

class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable?) {
  internal val callbacks = ArrayList<OnBackPressedCallback>()

  fun addCallback(onBackPressedCallback: OnBackPressedCallback) {
    callbacks += onBackPressedCallback
    onBackPressedCallback.dispatcher = this
  }

  fun onBackPressed() {
    val callback = callbacks.lastOrNull { it.isEnabled }
    if (callback != null) callback.handleOnBackPressed() else fallbackOnBackPressed?.run()
  }
}

interface OnBackPressedDispatcherOwner {
  val onBackPressedDispatcher: OnBackPressedDispatcher
}
