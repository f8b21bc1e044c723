// Stand-in for Expo modules core's Queues (outside code, not served): where an async function runs.
package expo.modules.kotlin.functions

enum class Queues { MAIN, DEFAULT }
