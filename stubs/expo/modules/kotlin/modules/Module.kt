// Stand-in for Expo modules core's Module (outside code, not served): the host sets the AppContext,
// builds the definition and receives the events the module sends.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinitionData

  fun sendEvent(name: String, body: Map<String, Any?>?) {
    appContext.eventListener?.invoke(name, body)
  }
}
