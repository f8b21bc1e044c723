// Stand-in for Expo modules core's AppContext (outside code, not served): the host creates it
// around the React application context.
package expo.modules.kotlin

import com.facebook.react.bridge.ReactApplicationContext

open class AppContext(val reactContext: ReactApplicationContext?)
