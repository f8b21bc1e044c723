package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import com.facebook.react.bridge.ReactApplicationContext

import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.functions.Queues
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.t3assistant.AnnotationStroke
import expo.modules.t3assistant.CropRect

/**
 * Expo module registered as "T3Assistant" that passes capture events, speech results, image edits,
 * recent photos and location to JavaScript.
 */
class AssistantCaptureModule : Module() {

    /**
     * Holds the promise of the latest recognizeSpeech call, and a new call replaces it.
     * OnActivityResult checks it is initialized because a result can arrive before any call.
     */
    lateinit var speechPromise: Promise
    lateinit var coroutineScope: CoroutineScopeHolder
    override fun definition() = ModuleDefinition {
        Name("T3Assistant")

        Events("onCapture", "onPhotosChanged")

        OnStartObserving("onCapture") {
            // The listener is set only while JavaScript observes onCapture, so captures are not
            // pushed when nobody listens.
            AppState.listener = { sendEvent("onCapture", captureToMap(it)) }
        }

        OnStopObserving("onCapture") {
            AppState.listener = null
        }

        Function("getCapture") {
            // Resolves null when nothing has been captured yet.
            val event = AppState.lastCapture ?: return@Function null
            captureToMap(event)
        }

        Function("close") {
            AppState.clear()
        }

        Function("openAssistantSettings") {
            val ctx = appContext.reactContext ?: return@Function
            val intent = Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS).apply {
                // This flag is needed because the React context is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }

        // The body runs on the main queue. The promise is stored first so that OnActivityResult
        // can settle it.
        AsyncFunction("recognizeSpeech") { promise: Promise ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                promise.reject("UNSUPPORTED", "Requires Android M+", null)
                return@AsyncFunction
            }
            // The promise is settled once the recognizer reports back in OnActivityResult.
            speechPromise = promise
            // When start reports false, the promise is rejected at once and no activity result is
            // expected.
            if (!SpeechRecognition.start(appContext)) {
                promise.reject("UNAVAILABLE", "Speech recognizer unavailable. Open the Google app and check it has no pending update.", null)
            }
        }.runOnQueue(Queues.MAIN)

        AsyncFunction("editImage") { path: String, strokes: List<AnnotationStroke>, crop: CropRect? ->
            val ctx = appContext.reactContext
                ?: throw CodedException("NO_CONTEXT", "React context unavailable", null)
            // A null result from annotate becomes an EDIT_FAILED rejection rather than a null
            // value.
            ImageAnnotator.annotate(
                context = ctx,
                sourcePath = path,
                strokes = strokes,
                crop = crop,
            ) ?: throw CodedException("EDIT_FAILED", "Failed to edit image", null)
        }

        // Resolves null, without rejecting, when there is no context or no storage permission.
        // maxAgeMs is widened to Long for the finder.
        AsyncFunction("recentPhoto") { maxAgeMs: Int ->
            val ctx = appContext.reactContext as? ReactApplicationContext ?: return@AsyncFunction null
            if (!hasStoragePermission(ctx)) return@AsyncFunction null
            RecentPhotoFinder.find(ctx.contentResolver, maxAgeMs.toLong())
        }

        Function("watchPhotos") { enabled: Boolean ->
            val ctx = appContext.reactContext as? ReactApplicationContext
            // The watcher runs only when it is enabled, a context exists and permission is held.
            // Any other case stops it, including losing permission.
            if (enabled && ctx != null && hasStoragePermission(ctx)) {
                PhotoWatcher.start()
            } else {
                PhotoWatcher.stop()
            }
        }

        OnDestroy {
            // Stops the watcher when the module is destroyed.
            PhotoWatcher.stop()
        }

        AsyncFunction("copyToCache") { path: String ->
            val ctx = appContext.reactContext
                ?: throw CodedException("no context", "React context unavailable", null)
            ScreenCapturer.copyToCache(ctx, path)
        }

        AsyncFunction("lastLocation") {
            val ctx = appContext.reactContext ?: return@AsyncFunction null
            LocationProvider().lastLocation(ctx)
        }

        AsyncFunction("placeName") { lat: Double, lng: Double ->
            val ctx = appContext.reactContext ?: return@AsyncFunction null
            LocationProvider().placeName(ctx, lat, lng)
        }

        // Once a speech promise exists, every activity result is handed to SpeechRecognition.
        OnActivityResult { _, payload ->
            if (::speechPromise.isInitialized) {
                SpeechRecognition.handleResult(payload, speechPromise)
            }
        }
    }

    private fun captureToMap(event: CaptureEvent): Map<String, Any?> = mapOf(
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

    private fun hasStoragePermission(ctx: ReactApplicationContext): Boolean {
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            )
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // One granted permission is enough. On Android 13 and later this means partial,
        // user-selected photo access also counts.
        return perms.any {
            ctx.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
