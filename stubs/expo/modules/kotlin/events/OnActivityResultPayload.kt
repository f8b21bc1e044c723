// Stand-in for Expo modules core's activity-result payload (outside code, not served): what the host
// hands to OnActivityResult.
package expo.modules.kotlin.events

import android.content.Intent

class OnActivityResultPayload(@JvmField val requestCode: Int, @JvmField val resultCode: Int, @JvmField val data: Intent?)
