// Stand-in for Expo modules core's CodedException (outside code, not served): an error with a code
// that the host turns into a promise rejection.
package expo.modules.kotlin.exception

open class CodedException(val code: String, message: String?, cause: Throwable?) : RuntimeException(message, cause)
