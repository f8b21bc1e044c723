/*
 * Each instance binds one module and an index, and invoke casts its single argument and forwards
 * it to one of eleven static handlers. Most handlers first read the React context or the current
 * activity from the module and either return null or throw a coded error when it is absent. The
 * handlers search and copy media-store images, draw annotation strokes onto an image and save a
 * cropped JPEG, read location and reverse-geocode it, start speech recognition, toggle a media
 * observer and close the assistant activity. Shared state lives on the module:
 * pendingSpeechPromise and mediaObserver are swapped in place. Any throwable leaves invoke
 * unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.kotlin.Promise;
import expo.modules.kotlin.exception.CodedException;
import expo.modules.t3assistant.AnnotationStroke;
import expo.modules.t3assistant.AssistantActivity;
import expo.modules.t3assistant.CropRect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * One function object per exposed call. index picks the handler, and any value outside 0
 * to 9 runs openVoiceInputSettings.
 */
public final class NativeDispatcher implements Function1 {
  /**
   * Fixed at construction; invoke switches on it for every call.
   */
  public final int index;
  public final AssistantCaptureModule module;

  /**
   * Case 0 expects a CaptureEvent and every other index an Object[] of positional arguments, so a
   * wrong argument shape fails with a ClassCastException that is rethrown like any other error.
   */
  @Override
  public final Object invoke(Object obj) {
    try {
      switch (index) {
        case 0:
          return onCapture(module, (CaptureEvent) obj);
        case 1:
          return findRecentImage(module, (Object[]) obj);
        case 2:
          return copyToCache(module, (Object[]) obj);
        case 3:
          return reverseGeocode(module, (Object[]) obj);
        case 4:
          return startSpeechRecognition(module, (Object[]) obj);
        case 5:
          return renderAnnotations(module, (Object[]) obj);
        case 6:
          return lastKnownLocation(module, (Object[]) obj);
        case 7:
          return setImageObserver(module, (Object[]) obj);
        case 8:
          return latestCapture(module, (Object[]) obj);
        case 9:
          return closeAssistant(module, (Object[]) obj);
        default:
          return openVoiceInputSettings(module, (Object[]) obj);
      }
    } catch (Throwable th) {
      // Checked exceptions from copyToCache and renderAnnotations pass through as they are;
      // rethrow always throws, and the throw keyword only ends the branch.
      throw rethrow(th);
    }
  }

  /**
   * Sets the same two fields as the two-argument constructor; the marker argument is not read.
   */
  public NativeDispatcher(AssistantCaptureModule assistantCaptureModule, DefaultConstructorMarker syntheticMarker, int index) {
    this.index = index;
    this.module = assistantCaptureModule;
  }

  public NativeDispatcher(AssistantCaptureModule assistantCaptureModule, int index) {
    this.index = index;
    this.module = assistantCaptureModule;
  }

  /**
   * Forwards the capture to the script side as an "onCapture" event, using the module's own map
   * conversion.
   */
  private static Unit onCapture(AssistantCaptureModule assistantCaptureModule, CaptureEvent captureEvent) {
    assistantCaptureModule.sendEvent("onCapture", assistantCaptureModule.captureToMap(captureEvent));
    return Unit.INSTANCE;
  }

  /**
   * Returns the uri and addedAtMs of the newest image added in the last windowSeconds seconds, or
   * null when there is no context, storage permission is missing, the query returns no cursor or
   * no row matches.
   */
  private static Map findRecentImage(AssistantCaptureModule assistantCaptureModule, Object[] objArr) {
    int windowSeconds = ((Number) objArr[0]).intValue();
    ReactApplicationContext context = assistantCaptureModule.getAppContext().getReactContext();
    if (context == null || !assistantCaptureModule.hasStoragePermission(context)) {
      return null;
    }
    // date_added is in seconds, so the cutoff is too: with now at 1,000,000 s and a window of 30,
    // only rows with date_added >= 999970 match.
    long cutoffSeconds = (System.currentTimeMillis() / 1000L) - windowSeconds;
    ContentResolver contentResolver = context.getContentResolver();
    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    // Sorting newest first lets the code read only the first row.
    Cursor cursor = contentResolver.query(uri, new String[] {"_id", "date_added"}, "date_added >= ?", new String[] {String.valueOf(cutoffSeconds)}, "date_added DESC");
    if (cursor == null) {
      return null;
    }
    Map map;
    try {
      if (!cursor.moveToFirst()) {
        map = null;
      } else {
        long id = cursor.getLong(0);
        Uri uriWithAppendedId = ContentUris.withAppendedId(uri, id);
        // Seconds become milliseconds as a Double, so 999980 becomes 999980000.0.
        Double addedAtMs = cursor.getLong(1) * 1000.0d;
        map = MapsKt.mapOf(new Pair[] {new Pair<>("uri", uriWithAppendedId.toString()), new Pair<>("addedAtMs", addedAtMs)});
      }
    } catch (Throwable th) {
      // Closes the cursor with any close failure attached to th before the original error is
      // rethrown.
      CloseableKt.closeFinally(cursor, th);
      throw th;
    }
    cursor.close();
    return map;
  }

  /**
   * Opens the system voice input settings; FLAG_ACTIVITY_NEW_TASK is required because
   * startActivity is called on a context that is not an activity.
   */
  private static Object openVoiceInputSettings(AssistantCaptureModule assistantCaptureModule, Object[] objArr) {
    Context context = assistantCaptureModule.getAppContext().getReactContext();
    if (context == null) {
      return null;
    }
    context.startActivity(new Intent("android.settings.VOICE_INPUT_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    return Unit.INSTANCE;
  }

  private static String copyToCache(AssistantCaptureModule assistantCaptureModule, Object[] objArr) throws Throwable {
    String uriString = (String) objArr[0];
    Context context = assistantCaptureModule.getAppContext().getReactContext();
    if (context == null) {
      throw new CodedException("ERR_NO_CONTEXT", "The app is not ready.", null);
    }
    File file = new File(StorageUtils.captureDir(context), "copy-" + System.currentTimeMillis());
    InputStream inputStream = context.getContentResolver().openInputStream(Uri.parse(uriString));
    if (inputStream == null) {
      throw new CodedException("ERR_BAD_URI", "The image could not be read.", null);
    }
    try {
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      try {
        // Streams the bytes in 8192-byte chunks, so large images are never held in memory at once.
        ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
      } catch (Throwable th) {
        CloseableKt.closeFinally(fileOutputStream, th);
        throw th;
      }
      // The output stream closes before the input; on failure each stream is closed once through
      // closeFinally and the error rethrown.
      fileOutputStream.close();
    } catch (Throwable th) {
      CloseableKt.closeFinally(inputStream, th);
      throw th;
    }
    inputStream.close();
    return Uri.fromFile(file).toString();
  }

  /**
   * Returns "locality, admin area, country" for the first geocoder match, or null when there is no
   * context, no match, a lookup failure or a blank result.
   */
  private static String reverseGeocode(AssistantCaptureModule assistantCaptureModule, Object[] objArr) {
    double latitude = ((Number) objArr[0]).doubleValue();
    double longitude = ((Number) objArr[1]).doubleValue();
    ReactApplicationContext context = assistantCaptureModule.getAppContext().getReactContext();
    if (context == null) {
      return null;
    }
    String joined;
    try {
      // Any throwable from the lookup is caught below and turns into null rather than an error for
      // the caller.
      List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
      Address address = addresses != null ? CollectionsKt.firstOrNull(addresses) : null;
      if (address == null) {
        joined = null;
      } else {
        // Null parts are dropped and duplicates removed while keeping first-seen order, so
        // "Paris", null, "France" gives "Paris, France".
        joined = String.join(", ", CollectionsKt.toList(CollectionsKt.toMutableSet(ArraysKt.filterNotNull(new String[] {address.getLocality(), address.getAdminArea(), address.getCountryName()}))));
      }
    } catch (Throwable th) {
      joined = null;
    }
    // An empty join, for an address whose three parts are all null, becomes null.
    if (joined != null && !StringsKt.isBlank(joined)) {
      return joined;
    }
    return null;
  }

  /**
   * Starts the system speech recognizer and returns at once; the recognized text is delivered
   * later through the promise kept in pendingSpeechPromise.
   */
  private static Unit startSpeechRecognition(AssistantCaptureModule assistantCaptureModule, Object[] objArr) {
    Promise resultPromise = (Promise) objArr[0];
    Activity currentActivity = assistantCaptureModule.getAppContext().getCurrentActivity();
    if (currentActivity == null) {
      throw new CodedException("ERR_NO_ACTIVITY", "The panel is not open.", null);
    }
    // A still pending request is settled before the new one replaces it
    Promise pendingPromise = assistantCaptureModule.pendingSpeechPromise;
    if (pendingPromise != null) {
      pendingPromise.resolve(null);
    }
    // Stored before launching so the activity result can find the promise.
    assistantCaptureModule.pendingSpeechPromise = resultPromise;
    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
    try {
      // The request code identifies this request when the activity result comes back.
      currentActivity.startActivityForResult(intent, 29747);
    } catch (ActivityNotFoundException e) {
      // Cleared so no later call resolves a promise that is already rejected here.
      assistantCaptureModule.pendingSpeechPromise = null;
      resultPromise.reject(new CodedException("ERR_NO_SPEECH", "This phone has no speech recognition app.", e));
    }
    return Unit.INSTANCE;
  }

  private static String renderAnnotations(AssistantCaptureModule assistantCaptureModule, Object[] objArr) throws Throwable {
    String uriString = (String) objArr[0];
    List strokes = (List) objArr[1];
    CropRect cropRect = (CropRect) objArr[2];
    Context context = assistantCaptureModule.getAppContext().getReactContext();
    if (context == null) {
      throw new CodedException("ERR_NO_CONTEXT", "The app is not ready.", null);
    }
    Uri parse = Uri.parse(uriString);
    BitmapFactory.Options options = new BitmapFactory.Options();
    // This first pass reads only the dimensions and allocates no pixels.
    options.inJustDecodeBounds = true;
    InputStream openInputStream = context.getContentResolver().openInputStream(parse);
    if (openInputStream != null) {
      try {
        BitmapFactory.decodeStream(openInputStream, null, options);
      } catch (Throwable th) {
        CloseableKt.closeFinally(openInputStream, th);
        throw th;
      }
      openInputStream.close();
    }
    // Doubles the sample size until the longer side is at most 2560 px
    int longerSide = Math.max(options.outWidth, options.outHeight);
    int sampleSize = 1;
    // For a 6000x4000 image: 6000/1 and 6000/2 both exceed 2560, 6000/4 = 1500 does not, so
    // sampleSize is 4.
    while (longerSide / sampleSize > 2560) {
      sampleSize *= 2;
    }
    BitmapFactory.Options options2 = new BitmapFactory.Options();
    options2.inSampleSize = sampleSize;
    // Canvas can only draw on a mutable bitmap.
    options2.inMutable = true;
    options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
    InputStream openInputStream2 = context.getContentResolver().openInputStream(parse);
    Bitmap bitmap;
    if (openInputStream2 != null) {
      try {
        bitmap = BitmapFactory.decodeStream(openInputStream2, null, options2);
      } catch (Throwable th) {
        CloseableKt.closeFinally(openInputStream2, th);
        throw th;
      }
      openInputStream2.close();
    } else {
      bitmap = null;
    }
    if (bitmap == null) {
      throw new CodedException("ERR_BAD_IMAGE", "The image could not be read.", null);
    }
    Canvas canvas = new Canvas(bitmap);
    Iterator it = strokes.iterator();
    while (it.hasNext()) {
      AnnotationStroke annotationStroke = (AnnotationStroke) it.next();
      // Points are a flat list of normalized x, y values; strokes with fewer than two values draw
      // nothing and are skipped.
      if (annotationStroke.getPoints().size() >= 2) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Width is a fraction of the decoded width, so 0.01 on a 1000 px bitmap gives 10 px
        // whatever sampleSize was chosen.
        paint.setStrokeWidth((float) (annotationStroke.getWidth() * bitmap.getWidth()));
        // parseColor throws IllegalArgumentException on an unrecognized string, which aborts the
        // whole call.
        paint.setColor(Color.parseColor(annotationStroke.getColor()));
        Path path = new Path();
        int i2 = 0;
        for (Object obj : CollectionsKt.chunked(annotationStroke.getPoints(), 2)) {
          int i3 = i2 + 1;
          // Guards the chunk counter, which can only go negative after wrapping past
          // Int.MAX_VALUE.
          if (i2 < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
          }
          List list2 = (List) obj;
          // A trailing odd value forms a one-element chunk and is skipped; [0.1, 0.2, 0.5, 0.5] on
          // 1000x800 gives moveTo(100, 160) then lineTo(500, 400).
          if (list2.size() >= 2) {
            float x = (float) (((Number) list2.get(0)).doubleValue() * bitmap.getWidth());
            float y = (float) (bitmap.getHeight() * ((Number) list2.get(1)).doubleValue());
            if (i2 == 0) {
              path.moveTo(x, y);
            } else {
              path.lineTo(x, y);
            }
          }
          i2 = i3;
        }
        canvas.drawPath(path, paint);
      }
    }
    Bitmap cropped;
    if (cropRect != null) {
      // Origin is clamped to 0..1 and then to a valid pixel; size is clamped to at least 1 and at
      // most what remains, so x 0.9 with width 0.5 on 1000 px gives left 900 and width 100.
      int left = RangesKt.coerceIn((int) (RangesKt.coerceIn(cropRect.getX(), 0.0, 1.0) * bitmap.getWidth()), 0, bitmap.getWidth() - 1);
      int top = RangesKt.coerceIn((int) (RangesKt.coerceIn(cropRect.getY(), 0.0, 1.0) * bitmap.getHeight()), 0, bitmap.getHeight() - 1);
      cropped = Bitmap.createBitmap(bitmap, left, top, RangesKt.coerceIn((int) (cropRect.getWidth() * bitmap.getWidth()), 1, bitmap.getWidth() - left), RangesKt.coerceIn((int) (cropRect.getHeight() * bitmap.getHeight()), 1, bitmap.getHeight() - top));
    } else {
      cropped = bitmap;
    }
    File file = new File(StorageUtils.captureDir(context), "edited-" + System.currentTimeMillis() + ".jpg");
    FileOutputStream fileOutputStream = new FileOutputStream(file);
    try {
      cropped.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
    } catch (Throwable th) {
      CloseableKt.closeFinally(fileOutputStream, th);
      throw th;
    }
    fileOutputStream.close();
    // The identity check keeps the same bitmap from being recycled twice when no crop was made.
    if (cropped != bitmap) {
      cropped.recycle();
    }
    bitmap.recycle();
    return Uri.fromFile(file).toString();
  }

  /**
   * Returns the newest last-known fix across enabled providers as latitude, longitude,
   * accuracyMeters and timeMs, or null when there is no context, coarse permission, location
   * manager or fix.
   */
  private static Object lastKnownLocation(AssistantCaptureModule assistantCaptureModule, Object[] objArr) {
    Context context = assistantCaptureModule.getAppContext().getReactContext();
    if (context == null || context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
      return null;
    }
    LocationManager locationManager = context.getSystemService(LocationManager.class);
    if (locationManager == null) {
      return null;
    }
    // Only enabled providers are asked.
    List<String> providers = locationManager.getProviders(true);
    ArrayList locations = new ArrayList(providers.size());
    for (String provider : providers) {
      Object lastKnown;
      try {
        // A failure for one provider counts as no fix, so the remaining providers are still tried.
        lastKnown = locationManager.getLastKnownLocation(provider);
      } catch (Throwable th) {
        lastKnown = new Result.Failure(th);
      }
      if (lastKnown instanceof Result.Failure) {
        lastKnown = null;
      }
      Location location = (Location) lastKnown;
      if (location != null) {
        locations.add(location);
      }
    }
    // Picks the most recent fix among all providers
    Iterator it2 = locations.iterator();
    if (!it2.hasNext()) {
      return null;
    }
    Object next = it2.next();
    if (it2.hasNext()) {
      long time = ((Location) next).getTime();
      do {
        Object next2 = it2.next();
        long time2 = ((Location) next2).getTime();
        // Strict comparison keeps the earlier provider on equal times.
        if (time < time2) {
          next = next2;
          time = time2;
        }
      } while (it2.hasNext());
    }
    Location location2 = (Location) next;
    if (location2 == null) {
      return null;
    }
    Double latitude = location2.getLatitude();
    Double longitude = location2.getLongitude();
    Double accuracy = (double) location2.getAccuracy();
    // Epoch milliseconds from Location.getTime, passed as a Double like the other values.
    Double time = (double) location2.getTime();
    return MapsKt.mapOf(new Pair[] {new Pair<>("latitude", latitude), new Pair<>("longitude", longitude), new Pair<>("accuracyMeters", accuracy), new Pair<>("timeMs", time)});
  }

  /**
   * Unregisters any existing observer, then registers a fresh one on the main looper only when
   * enabled; with no context nothing changes, and the result is always null.
   */
  private static Object setImageObserver(AssistantCaptureModule assistantCaptureModule, Object[] objArr) {
    boolean enabled = (Boolean) objArr[0];
    Context context = assistantCaptureModule.getAppContext().getReactContext();
    if (context != null) {
      MediaObserver mediaObserver = assistantCaptureModule.mediaObserver;
      if (mediaObserver != null) {
        context.getContentResolver().unregisterContentObserver(mediaObserver);
      }
      assistantCaptureModule.mediaObserver = null;
      if (enabled) {
        Handler handler = new Handler(Looper.getMainLooper());
        MediaObserver mediaObserver2 = new MediaObserver(assistantCaptureModule, handler, 2);
        // Descendant notifications are on, so changes to individual image URIs under the
        // collection are reported too.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaObserver2);
        assistantCaptureModule.mediaObserver = mediaObserver2;
      }
    }
    return null;
  }

  /**
   * Reads the capture held in StorageUtils.lastCapture and needs no context; null when none is
   * recorded.
   */
  private static Object latestCapture(AssistantCaptureModule assistantCaptureModule, Object[] objArr) {
    CaptureEvent captureEvent = StorageUtils.lastCapture;
    if (captureEvent != null) {
      return assistantCaptureModule.captureToMap(captureEvent);
    }
    return null;
  }

  /**
   * Finishes the current activity only when it is an AssistantActivity, returning Unit then and
   * null otherwise.
   */
  private static Object closeAssistant(AssistantCaptureModule assistantCaptureModule, Object[] objArr) {
    Activity activity = assistantCaptureModule.getAppContext().getCurrentActivity();
    AssistantActivity assistantActivity;
    if (activity instanceof AssistantActivity) {
      assistantActivity = (AssistantActivity) activity;
    } else {
      assistantActivity = null;
    }
    if (assistantActivity != null) {
      assistantActivity.finish();
      return Unit.INSTANCE;
    }
    return null;
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
