// Stand-in for Expo modules core's view event dispatcher (outside code, not served): a property
// delegate on an ExpoView whose value sends an event, named after the property, with its payload to
// the listener the host set on the view.
package expo.modules.kotlin.viewevent

import expo.modules.kotlin.views.ExpoView
import kotlin.reflect.KProperty

fun interface ViewEventListener {
  fun onEvent(name: String, payload: Map<String, Any?>)
}

class EventDispatcher {
  operator fun getValue(thisRef: ExpoView, property: KProperty<*>): (Map<String, Any?>) -> Unit =
    { payload -> thisRef.eventListener?.onEvent(property.name, payload) }
}
