/*
 * Exposes an Expo module named T3Assistant that gives JavaScript access to screen captures, speech
 * recognition, photo and image editing, cache copies and location. Most calls pass their arguments
 * as an array to a NativeDispatcher built with an integer selector, and return its result.
 * StorageUtils is shared state: its dispatcher is set only while "onCapture" has listeners, and
 * getCapture reads its lastCapture. A recognizeSpeech promise stays pending until OnActivityResult
 * settles it. Photo calls check storage permission first, and both watchPhotos and OnDestroy use
 * selector 7.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import com.facebook.react.bridge.ReactApplicationContext

import expo.modules.kotlin.Promise
import expo.modules.kotlin.functions.Queues
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.t3assistant.AnnotationStroke
import expo.modules.t3assistant.CropRect

class AssistantCaptureModule : Module() {

    /**
     * Holds the promise of the latest recognizeSpeech call, and a new call replaces it.
     * OnActivityResult checks it is set because a result can arrive before any call.
     */
    @JvmField var pendingSpeechPromise: Promise? = null
    @JvmField var mediaObserver: MediaObserver? = null
    override fun definition() = ModuleDefinition {
        Name("T3Assistant")

        Events("onCapture", "onPhotosChanged")

        OnStartObserving("onCapture") {
            // While JavaScript listens to "onCapture", a dispatcher bound to this module is kept
            // in the shared StorageUtils.
            StorageUtils.dispatcher = NativeDispatcher(this@AssistantCaptureModule, 0)
        }

        OnStopObserving("onCapture") {
            // Clearing the dispatcher when the last listener leaves means StorageUtils no longer
            // holds a reference to this module.
            StorageUtils.dispatcher = null
        }

        Function("getCapture") {
            // Returns null to JavaScript when no capture has been stored yet.
            val event = StorageUtils.lastCapture ?: return@Function null
            captureToMap(event)
        }

        Function("close") {
            NativeDispatcher(this@AssistantCaptureModule, 9).invoke(arrayOf<Any?>())
        }

        Function("openAssistantSettings") {
            // Does nothing, without error, when the React context is gone.
            val ctx = appContext.reactContext ?: return@Function
            val intent = Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS).apply {
                // Without this flag, Android refuses startActivity from a context that is not an
                // Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }

        // The body runs on the main queue. The invoker stores the promise so that OnActivityResult
        // can settle it.
        AsyncFunction("recognizeSpeech") { promise: Promise ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Below API 23 the call returns here before the invoker runs, so no promise is
                // stored for OnActivityResult.
                promise.reject("UNSUPPORTED", "Requires Android M+", null)
                return@AsyncFunction
            }
            // The promise is settled once the recognizer reports back in OnActivityResult, or
            // rejected at once when no recognizer app exists.
            NativeFunctionInvoker(this@AssistantCaptureModule, 1).invoke(arrayOf<Any?>(), promise)
        }.runOnQueue(Queues.MAIN)

        // The nullable crop goes into the array as is, so a missing crop reaches the dispatcher as
        // null.
        AsyncFunction("editImage") { path: String, strokes: List<AnnotationStroke>, crop: CropRect? ->
            NativeDispatcher(this@AssistantCaptureModule, 5).invoke(arrayOf(path, strokes, crop))
        }

        // Resolves null, without rejecting, when there is no context or no storage permission.
        AsyncFunction("recentPhoto") { maxAgeSeconds: Int ->
            val ctx = appContext.reactContext as? ReactApplicationContext ?: return@AsyncFunction null
            if (!hasStoragePermission(ctx)) return@AsyncFunction null
            NativeDispatcher(this@AssistantCaptureModule, 1).invoke(arrayOf<Any?>(maxAgeSeconds))
        }

        Function("watchPhotos") { enabled: Boolean ->
            val ctx = appContext.reactContext as? ReactApplicationContext
            // Watching turns on only if it was requested, a context exists and permission is held.
            // Otherwise false is sent, so watchPhotos(true) without permission acts like a stop.
            if (enabled && ctx != null && hasStoragePermission(ctx)) {
                NativeDispatcher(this@AssistantCaptureModule, 7).invoke(arrayOf<Any?>(true))
            } else {
                NativeDispatcher(this@AssistantCaptureModule, 7).invoke(arrayOf<Any?>(false))
            }
        }

        OnDestroy {
            // Sends the same stop as watchPhotos(false), so photo watching ends when the module is
            // torn down.
            NativeDispatcher(this@AssistantCaptureModule, 7).invoke(arrayOf<Any?>(false))
        }

        AsyncFunction("copyToCache") { path: String ->
            NativeDispatcher(this@AssistantCaptureModule, 2).invoke(arrayOf<Any?>(path))
        }

        AsyncFunction("lastLocation") {
            NativeDispatcher(this@AssistantCaptureModule, 6).invoke(arrayOf<Any?>())
        }

        AsyncFunction("placeName") { lat: Double, lng: Double ->
            NativeDispatcher(this@AssistantCaptureModule, 3).invoke(arrayOf<Any?>(lat, lng))
        }

        // Once a speech promise exists, every activity result is handed to the speech result body.
        OnActivityResult { activity, payload ->
            if (pendingSpeechPromise != null) {
                NativeFunctionInvoker(this@AssistantCaptureModule, 3).invoke(activity, payload)
            }
        }
    }

    /**
     * The id is converted to a Double, so JavaScript gets a plain number. Null fields stay in the
     * map as null entries, so every key is always present.
     */
    fun captureToMap(event: CaptureEvent): Map<String, Any?> = mapOf(
        "id" to event.id.toDouble(),
        "sourcePackage" to event.sourcePackage,
        "webUri" to event.webUri,
        "screenText" to event.screenText,
        "selectedText" to event.selectedText,
        "screenshotUri" to event.screenshotUri,
        "screenshotWidth" to event.screenshotWidth,
        "screenshotHeight" to event.screenshotHeight,
        "sharedText" to event.sharedText,
        "sharedImageUri" to event.sharedImageUri,
        "appLabel" to event.appLabel,
        "activityClass" to event.activityClass,
        "structuredData" to event.structuredData,
        "clipMimeType" to event.clipMimeType,
        "clipLabel" to event.clipLabel,
        "isHomeApp" to event.isHomeApp,
        "pageText" to event.pageText,
    )

    fun hasStoragePermission(ctx: ReactApplicationContext): Boolean {
        // On API 33 and later, either image permission is accepted, including access to
        // user-selected photos only. Older versions check READ_EXTERNAL_STORAGE.
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            )
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // One granted permission is enough.
        return perms.any {
            ctx.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
