/*
 * Implements AssistantCaptureModule's native function bodies as one Function2 dispatched on a
 * fixed index. Indexes 0 to 2 take an argument array and a promise: one copies a content URI into
 * a cache file, one launches speech recognition, and one finds the newest recent image. Any other
 * index handles an activity result and settles the speech promise. Case 1 and the result handler
 * share captureModule.pendingSpeechPromise. Case 1 stores the promise before launching, and the
 * handler clears and resolves it, so a result only settles a promise stored earlier.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.kotlin.Promise;
import expo.modules.kotlin.events.OnActivityResultPayload;
import expo.modules.kotlin.exception.CodedException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

// Runs one of the module's function bodies, chosen by index.
public final class NativeFunctionInvoker implements Function2 {

    /**
     * Indexes 0, 1 and 2 expect an Object[] and a Promise; any other value expects an Activity and
     * an OnActivityResultPayload, and mismatched arguments fail in the casts with
     * ClassCastException.
     */
    public final int index;
    /**
     * Supplies the app context and holds pendingSpeechPromise across the launch and result cases.
     */
    public final AssistantCaptureModule captureModule;
    public NativeFunctionInvoker(AssistantCaptureModule captureModule, int index) {
        this.index = index;
        this.captureModule = captureModule;
    }

    @Override
    public final Object invoke(
        Object args,
        Object promise
    ) {
        // Any Throwable, including checked I/O exceptions, is rethrown unchanged through
        // rethrowUnchecked, so invoke needs no throws clause.
        try {
            return switch (index) {

                // Copy the content at the given URI into a new file in this app's cache.
                case 0 -> {
                    Object[] ownerArgs = (Object[]) args;
                    Promise ownerPromise = (Promise) promise;

                    // getClass only forces a NullPointerException on a null argument.
                    ownerArgs.getClass();
                    ownerPromise.getClass();
                    // args[0] must be a String holding the URI, or the cast throws.
                    String ownerNextUriString = (String) ownerArgs[0];

                    Context ownerReactContext = captureModule
                        .getAppContext()
                        .getReactContext();

                    // Thrown rather than passed to the promise; the outer catch rethrows it
                    // unchanged to invoke's caller.
                    if (ownerReactContext == null) {
                        throw new CodedException("ERR_NO_CONTEXT", "The app is not ready.", null);
                    }

                    // The copy is named "copy-" followed by the current time in milliseconds,
                    // inside StorageUtils.captureDir.
                    File ownerDestination = new File(
                        StorageUtils.captureDir(ownerReactContext),
                        "copy-" + System.currentTimeMillis()
                    );
                    InputStream ownerStream = ownerReactContext
                        .getContentResolver()
                        .openInputStream(Uri.parse(ownerNextUriString));

                    if (ownerStream == null) {
                        throw new CodedException("ERR_BAD_URI", "The image could not be read.", null);
                    }

                    InputStream ownerSource = ownerStream;
                    try {
                        FileOutputStream ownerDestinationStream = new FileOutputStream(ownerDestination);
                        try {
                            // Copies in 8192-byte chunks until the source is exhausted.
                            ByteStreamsKt.copyTo(ownerSource, ownerDestinationStream, 8192);
                        } catch (Throwable ownerCopyFailure) {
                            // Rethrowing and catching the same throwable closes the destination
                            // through closeFinally, which attaches any close error to the copy
                            // failure as suppressed, then rethrows the copy failure.
                            try {
                                throw ownerCopyFailure;
                            } catch (Throwable ownerCloseFailure) {
                                CloseableKt.closeFinally(ownerDestinationStream, ownerCopyFailure);
                                throw ownerCloseFailure;
                            }
                        }
                        // The destination is closed here only on success; the failure path closed
                        // it above.
                        ownerDestinationStream.close();
                    } catch (Throwable ownerStreamFailure) {
                        // Closes the source by the same rule for any earlier failure, including
                        // failing to open the destination or to close it, then rethrows.
                        try {
                            throw ownerStreamFailure;
                        } finally {
                            CloseableKt.closeFinally(ownerSource, ownerStreamFailure);
                        }
                    }
                    ownerSource.close();
                    Uri ownerFileUri = Uri.fromFile(ownerDestination);
                    // Resolves with the copy's file-scheme URI as a string.
                    ownerPromise.resolve(ownerFileUri.toString());
                    yield Unit.INSTANCE;
                }

                // Start Android's speech recognizer and return the recognized text, or null if cancelled.
                case 1 -> {
                    Object[] voiceArgs = (Object[]) args;
                    Promise voicePromise = (Promise) promise;

                    voiceArgs.getClass();
                    voicePromise.getClass();
                    Activity voiceActivity = captureModule
                        .getAppContext()
                        .getCurrentActivity();

                    if (voiceActivity == null) {
                        throw new CodedException("ERR_NO_ACTIVITY", "The panel is not open.", null);
                    }

                    // An earlier pending request is resolved with null before it is replaced, so
                    // only one speech promise is pending at a time.
                    Promise voiceOldPromise = captureModule.pendingSpeechPromise;
                    if (voiceOldPromise != null) {
                        voiceOldPromise.resolve(null);
                    }

                    // Stored before launching so the result handler can find it.
                    captureModule.pendingSpeechPromise = voicePromise;
                    Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        );

                    voiceIntent.getClass();
                    try {
                        // The result branch matches only this request code.
                        voiceActivity.startActivityForResult(voiceIntent, 29747);
                    } catch (ActivityNotFoundException voiceFailure) {
                        // When no app can handle the intent, the pending slot is cleared and the
                        // promise rejected; invoke still returns normally.
                        captureModule.pendingSpeechPromise = null;
                        voicePromise.reject(new CodedException(
                            "ERR_NO_SPEECH",
                            "This phone has no speech recognition app.",
                            voiceFailure
                        ));
                    }

                    yield Unit.INSTANCE;
                }

                // Look up the most recently added image from the last given number of seconds.
                case 2 -> {
                    Object[] recentArgs = (Object[]) args;
                    Promise recentPromise = (Promise) promise;

                    recentArgs.getClass();
                    recentPromise.getClass();
                    // args[0] must be an Integer number of seconds.
                    int recentMaxAgeSeconds = ((Integer) recentArgs[0]).intValue();

                    ReactApplicationContext recentReactContext = captureModule
                        .getAppContext()
                        .getReactContext();

                    // With no context or no storage permission, the promise resolves with null,
                    // and yield leaves the switch before the query.
                    if (recentReactContext == null || !captureModule.hasStoragePermission(
                        recentReactContext
                    )) {
                        recentPromise.resolve(null);
                        yield Unit.INSTANCE;
                    }

                    long recentNowSeconds = System.currentTimeMillis() / 1000L;
                    // DATE_ADDED is stored in seconds. For example, now at 1000 with a max age of
                    // 60 gives 940, so the filter keeps images added at 940 or later.
                    long recentOldestAddedSeconds = recentNowSeconds - recentMaxAgeSeconds;
                    ContentResolver recentResolver = recentReactContext.getContentResolver();
                    Uri recentCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    String[] recentColumns = new String[] {
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATE_ADDED
                    };
                    String recentFilter = "date_added >= ?";
                    String recentOldestAddedSecondsString = String.valueOf(recentOldestAddedSeconds);
                    String[] recentArguments = new String[] { recentOldestAddedSecondsString };
                    // Descending order puts the newest image in the first row, the only one read.
                    String recentSortOrder = "date_added DESC";
                    Cursor recentCursor = recentResolver.query(
                        recentCollection,
                        recentColumns,
                        recentFilter,
                        recentArguments,
                        recentSortOrder
                    );

                    if (recentCursor != null) {
                        try {
                            Cursor recentRows = recentCursor;
                            if (recentRows.moveToFirst()) {
                                // Column 0 is _ID and column 1 is DATE_ADDED, following the
                                // projection order; addedAtMs multiplies seconds by 1000.0, so 940
                                // becomes 940000.0.
                                Pair[] recentValues = new Pair[] {
                                    new Pair("uri", ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, recentRows.getLong(0)).toString()),
                                    new Pair("addedAtMs", recentRows.getLong(1) * 1000.0d)
                                };

                                recentPromise.resolve(MapsKt.mapOf(recentValues));
                            } else {
                                recentPromise.resolve(null);
                            }
                        } catch (Throwable recentFailure) {
                            try {
                                // Closes the cursor through closeFinally, keeping the original
                                // error primary, then rethrows.
                                throw recentFailure;
                            } finally {
                                CloseableKt.closeFinally(recentCursor, recentFailure);
                            }
                        }
                        recentCursor.close();
                    } else {
                        // A null cursor also resolves with null, the same as finding no rows.
                        recentPromise.resolve(null);
                    }

                    yield Unit.INSTANCE;
                }

                // Resolve the voice promise once the speech recognizer returns.
                default -> {
                    // Here args is the activity and promise is the result payload.
                    Activity speechActivity = (Activity) args;
                    OnActivityResultPayload speechResult = (OnActivityResultPayload) promise;

                    speechActivity.getClass();
                    speechResult.getClass();
                    // Results for any other request code are ignored.
                    if (speechResult.requestCode == 29747) {
                        Promise speechPromise = captureModule.pendingSpeechPromise;

                        // A null slot means no request is waiting or it was already settled, so
                        // nothing is resolved.
                        if (speechPromise != null) {
                            // Cleared before resolving so a later result with the same code finds
                            // nothing to settle.
                            captureModule.pendingSpeechPromise = null;
                            Intent speechData = speechResult.data;
                            String speechText = null;

                            if (speechData != null) {
                                ArrayList<String> speechResults = speechData.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                                if (speechResults != null) {
                                    // The first entry is used. A missing data intent, a missing
                                    // results extra or an empty list all resolve with null.
                                    speechText = CollectionsKt.firstOrNull(speechResults);
                                }
                            }

                            speechPromise.resolve(speechText);
                        }
                    }

                    yield Unit.INSTANCE;
                }
            };
        } catch (Throwable localError) {
            throw rethrowUnchecked(localError);
        }
    }

    /**
     * Because T is erased, the cast is unchecked and the throwable escapes as-is without a throws
     * clause; the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
