/*
 * Robolectric tests exercise AssistantCaptureModule through its module definition and through
 * AssistSession: captures made on show and assist, screenshots and edited images saved as JPEG,
 * close and settings intents, speech results matched by request code, MediaStore photo queries and
 * watching, copying into the capture folder, a missing context, last location and place names.
 * Async calls settle a Result that keeps the resolved value or rejection code, and emitted event
 * names collect in events. setUp clears StorageUtils.lastCapture, resumes an AssistantActivity as
 * host and rebuilds the definition, so each test starts fresh.
 */
package unnamed;

import static android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.app.assist.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.location.*;
import android.net.Uri;
import android.os.*;
import android.provider.*;
import android.provider.Settings;
import android.service.voice.VoiceInteractionSession.ActivityId;
import android.service.voice.VoiceInteractionSession.AssistState;
import android.speech.RecognizerIntent;
import android.text.InputType;
import android.widget.*;
import com.facebook.react.bridge.ReactApplicationContext;
import expo.modules.kotlin.*;
import expo.modules.kotlin.events.OnActivityResultPayload;
import expo.modules.kotlin.modules.ModuleDefinitionData;
import expo.modules.t3assistant.*;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.util.*;

@RunWith(RobolectricTestRunner.class)
public class AssistantTest {
  /**
   * done marks that either method ran, so a test can tell a null resolve from a promise never
   * settled.
   */
  static final class Result implements Promise {
    Object value;
    String code;
    boolean done;
    public void resolve(Object value) { this.value = value; done = true; }
    public void reject(String code, String message, Throwable cause) { this.code = code; done = true; }
  }

  private final List<String> events = new ArrayList<>();
  private final Application app = RuntimeEnvironment.getApplication();
  private final ReactApplicationContext react = new ReactApplicationContext(app);
  private Activity activity;
  private AssistantCaptureModule module;
  private ModuleDefinitionData definition;

  @Before
  public void setUp() {
    StorageUtils.lastCapture = null;
    activity = Robolectric.buildActivity(AssistantActivity.class).setup().get();
    react.onHostResume(activity);
    definition = build(react);
  }

  private ModuleDefinitionData build(ReactApplicationContext context) {
    module = new AssistantCaptureModule();
    module.setAppContext(new AppContext(context));
    // ArrayList.add always returns true, so the listener always yields Unit.
    module.getAppContext().setEventListener((name, body) -> events.add(name) ? Unit.INSTANCE : null);
    return module.definition();
  }

  private Result async(String name, Object... args) {
    Result result = new Result();
    definition.callAsync(name, result, args);
    return result;
  }

  private AssistSession session() {
    // shadowOf(session).create() puts the session through creation before tests call onShow or
    // onHandleAssist.
    AssistSession session = (AssistSession) Robolectric.setupService(AssistantSessionService.class).onNewSession(null);
    shadowOf(session).create();
    return session;
  }

  /**
   * Polls up to 200 times, sleeping 10 ms and idling the main looper each round, giving background
   * work about 2 seconds before the final assertion fails.
   */
  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(done.getAsBoolean());
  }

  @Test
  public void showCapturesAndSendsWhileObserved() throws Exception {
    AssistSession session = session();
    assertNull(definition.call("getCapture"));
    // A stale file in the capture folder, which showing the session is expected to delete.
    File old = new File(StorageUtils.captureDir(app), "old.jpg");
    old.createNewFile();
    definition.startObserving("onCapture");
    session.onShow(null, 0);
    assertFalse(old.exists());
    assertEquals(List.of("onCapture"), events);
    // The capture id is its timestamp, returned as a double.
    assertEquals((double) StorageUtils.lastCapture.timestamp, ((Map) definition.call("getCapture")).get("id"));
    assertEquals(AssistantActivity.class.getName(), shadowOf(session).getLastAssistantActivityIntent().getComponent().getClassName());
    // After stopObserving, the second show still runs but adds no onCapture event.
    definition.stopObserving("onCapture");
    session.onShow(null, 0);
    assertEquals(1, events.size());
  }

  /**
   * Builds an AssistState by reflection with a null activity id and bundle and the given
   * structure, content and index.
   */
  private static AssistState state(AssistStructure structure, String authority, int index) {
    AssistContent content = new AssistContent();
    content.setWebUri(Uri.parse("https://a.example"));
    // Longer than the 4000 characters that the capture keeps, so the page link is read from the whole data.
    content.setStructuredData("{\"page_metadata\":{\"content_uri\":\"content://" + authority + "/page\"},\"pad\":\"" + "x".repeat(4000) + "\"}");
    content.setClipData(ClipData.newPlainText("note", "copied"));
    return ReflectionHelpers.callConstructor(AssistState.class, ReflectionHelpers.ClassParameter.fromComponentLists(
      new Class<?>[] {ActivityId.class, Bundle.class, AssistStructure.class, AssistContent.class, int.class, int.class},
      new Object[] {null, null, structure, content, index, 1}));
  }

  @Test
  public void assistFillsTheCaptureAndOwnPage() throws Exception {
    String pkg = app.getPackageName();
    var controller = Robolectric.buildActivity(Activity.class).create();
    Activity shown = controller.get();
    LinearLayout layout = new LinearLayout(shown);
    TextView label = new TextView(shown);
    label.setText("  Visible words ");
    EditText selected = new EditText(shown);
    selected.setText("pick this word");
    selected.setSelection(5, 9);
    EditText password = new EditText(shown);
    password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
    password.setContentDescription("secret");
    for (var view : List.of(label, selected, password)) layout.addView(view);
    shown.setContentView(layout);
    controller.start().resume().visible();
    ShadowLooper.idleMainLooper();
    // Snapshots the shown activity's view tree, then sets its component to the app's own package
    // so the capture treats the page as the app's own.
    AssistStructure structure = new AssistStructure(shown, false, 0);
    structure.setActivityComponent(new ComponentName(pkg, pkg + ".Main"));
    ResolveInfo home = new ResolveInfo();
    home.activityInfo = new ActivityInfo();
    home.activityInfo.packageName = pkg;
    // Registering the app as the home activity makes the capture report isHomeApp true.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
    // Serves "page" for the app's own provider URI, which the structured data names as
    // content_uri.
    shadowOf(app.getContentResolver()).registerInputStream(
      Uri.parse("content://" + pkg + ".PageContentProvider/page"), new ByteArrayInputStream("page".getBytes()));

    AssistSession session = session();
    session.onShow(null, 0);
    session.onHandleAssist(state(structure, pkg + ".PageContentProvider", 0));
    // Page text is filled in asynchronously, so the test polls for it.
    await(() -> "page".equals(StorageUtils.lastCapture.pageText));
    Map capture = (Map) definition.call("getCapture");
    String text = (String) capture.get("screenText");
    // The label's surrounding spaces are trimmed, fields join with newlines, and the password
    // field's description stays out.
    assertTrue(text.contains("Visible words\npick this word") && !text.contains("secret"));
    // selectedText is "this", the characters 5 to 9 of "pick this word".
    assertEquals(List.of(pkg, "https://a.example", "this", "T3 Code", pkg + ".Main", "text/plain", "note", true),
      List.of("sourcePackage", "webUri", "selectedText", "appLabel", "activityClass", "clipMimeType", "clipLabel", "isHomeApp").stream().map(capture::get).toList());

    session.onShow(null, 0);
    // A second assist naming another package's provider leaves the capture with no app label and
    // no page text; the fixed sleep and looper idle give background work a chance to run first.
    session.onHandleAssist(state(structure, "other.PageContentProvider", 1));
    Thread.sleep(50);
    ShadowLooper.idleMainLooper();
    assertNull(StorageUtils.lastCapture.appLabel);
    assertNull(StorageUtils.lastCapture.pageText);
    AssistStructure.ViewNodeBuilder outside = new AssistStructure.ViewNodeBuilder();
    // The selection ends at 12, past the 9 characters of "pick this", so findSelectedText returns
    // null.
    outside.setText("pick this", 5, 12);
    assertNull(AssistSession.findSelectedText(null, outside.getViewNode()));
  }

  @Test
  public void screenshotSavedAsJpeg() throws Exception {
    AssistSession session = session();
    session.onShow(null, 0);
    session.onHandleScreenshot(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
    await(() -> StorageUtils.lastCapture.screenshotUri != null);
    File file = new File(Uri.parse(StorageUtils.lastCapture.screenshotUri).getPath());
    assertEquals(StorageUtils.captureDir(app), file.getParentFile());
    // The second byte 0xD8 belongs to the JPEG start-of-image marker, so this checks the file
    // format.
    assertEquals((byte) 0xD8, Files.readAllBytes(file.toPath())[1]);
  }

  @Test
  public void closeFinishesOnlyAssistantActivity() {
    definition.call("close");
    assertTrue(activity.isFinishing());
    // After a plain Activity becomes the host, close returns null.
    react.onHostResume(new Activity());
    assertNull(definition.call("close"));
  }

  @Test
  public void settingsOpenInANewTask() {
    definition.call("openAssistantSettings");
    assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    // Dispatching index 10 with no arguments starts the voice input settings action.
    new NativeDispatcher(module, 10).invoke(new Object[0]);
    assertEquals("android.settings.VOICE_INPUT_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
  }

  @Test
  public void speechResultByRequestCode() {
    Result first = async("recognizeSpeech");
    var started = shadowOf(activity).getNextStartedActivityForResult();
    // Recognition launches for result with request code 29747; a result with code 1 leaves the
    // promise pending, and only the matching code resolves it with the first transcript.
    assertEquals(29747, started.requestCode);
    assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.getAction());
    Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("hello", "hi")));
    definition.activityResult(activity, new OnActivityResultPayload(1, Activity.RESULT_OK, data));
    assertFalse(first.done);
    definition.activityResult(activity, new OnActivityResultPayload(29747, Activity.RESULT_OK, data));
    assertEquals("hello", first.value);

    Result cancelled = async("recognizeSpeech");
    definition.activityResult(activity, new OnActivityResultPayload(29747, Activity.RESULT_CANCELED, null));
    // A cancelled result resolves with null rather than rejecting.
    assertTrue(cancelled.done && cancelled.value == null);

    // checkActivities(true) makes starting an unresolvable activity fail, so with no recognizer
    // installed the call rejects with ERR_NO_SPEECH.
    shadowOf(app).checkActivities(true);
    assertEquals("ERR_NO_SPEECH", async("recognizeSpeech").code);
  }

  @Test
  public void editImageClampsCropAndWritesJpeg() throws Exception {
    File source = new File(app.getFilesDir(), "source.png");
    try (FileOutputStream out = new FileOutputStream(source)) {
      Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    List<AnnotationStroke> strokes = List.of(new AnnotationStroke(List.of(0.1, 0.1, 0.5, 0.5, 0.9), "#ff0000", 0.01));
    Result result = async("editImage", Uri.fromFile(source).toString(), strokes, new CropRect(0.9, -0.5, 0.5, 2.0));
    File edited = new File(Uri.parse((String) result.value).getPath());
    assertEquals((byte) 0xD8, Files.readAllBytes(edited.toPath())[1]);
    Bitmap bitmap = BitmapFactory.decodeFile(edited.getPath());
    // The 20 by 100 result fits clamping the crop to the 200 by 100 image: a 0.9 start leaves 0.1
    // of 200, so 20 wide, while the out-of-range vertical values end at the full 100 height.
    assertEquals(List.of(20, 100), List.of(bitmap.getWidth(), bitmap.getHeight()));
  }

  /**
   * Inserts a MediaStore image row, then sets DATE_ADDED in seconds by a separate update.
   */
  private Uri image(long addedSeconds) {
    ContentValues values = new ContentValues();
    values.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + addedSeconds + ".jpg");
    Uri uri = app.getContentResolver().insert(EXTERNAL_CONTENT_URI, values);
    values.put(MediaStore.Images.Media.DATE_ADDED, addedSeconds);
    app.getContentResolver().update(uri, values, null, null);
    return uri;
  }

  @Test
  public void recentPhotoNewestInWindow() {
    long now = System.currentTimeMillis() / 1000;
    image(now - 120);
    // Without READ_MEDIA_IMAGES the result is null; after the grant a photo 120 seconds old still
    // falls outside the 60-second window.
    assertNull(async("recentPhoto", 60).value);
    Result denied = new Result();
    // Index 2 takes the same window argument and settles its promise even when permission is
    // missing.
    new NativeFunctionInvoker(module, 2).invoke(new Object[] {60}, denied);
    assertTrue(denied.done);
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    assertNull(async("recentPhoto", 60).value);
    Uri newest = image(now - 10);
    Map photo = (Map) async("recentPhoto", 60).value;
    // addedAtMs is DATE_ADDED seconds times 1000 as a double, so now − 10 seconds becomes (now −
    // 10) × 1000.
    assertEquals(Map.of("uri", newest.toString(), "addedAtMs", (now - 10) * 1000.0), photo);
    Result invoked = new Result();
    new NativeFunctionInvoker(module, 2).invoke(new Object[] {60}, invoked);
    assertEquals(photo, invoked.value);

    // With no provider under the MediaStore authority, recentPhoto resolves null and the invoker
    // still settles its promise.
    ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
    assertNull(async("recentPhoto", 60).value);
    new NativeFunctionInvoker(module, 2).invoke(new Object[] {60}, invoked = new Result());
    assertTrue(invoked.done);
  }

  @Test
  public void watchPhotosUntilStopped() {
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    // While watching, a change on the external images URI emits onPhotosChanged once the looper
    // idles; watchPhotos(false) stops further events.
    definition.call("watchPhotos", true);
    app.getContentResolver().notifyChange(EXTERNAL_CONTENT_URI, null);
    ShadowLooper.idleMainLooper();
    assertEquals(List.of("onPhotosChanged"), events);
    definition.call("watchPhotos", false);
    app.getContentResolver().notifyChange(EXTERNAL_CONTENT_URI, null);
    ShadowLooper.idleMainLooper();
    assertEquals(1, events.size());
  }

  @Test
  public void copyToCacheIntoCaptureFolder() throws Exception {
    File shared = new File(app.getFilesDir(), "shared.txt");
    Files.write(shared.toPath(), "shared".getBytes());
    Result invoked = new Result();
    // Index 0 copies like copyToCache, both copies landing in the capture folder with the same
    // content; a missing source rejects with ERR_UNEXPECTED.
    new NativeFunctionInvoker(module, 0).invoke(new Object[] {shared.toURI().toString()}, invoked);
    for (Object uri : List.of(async("copyToCache", shared.toURI().toString()).value, invoked.value)) {
      File copy = new File(Uri.parse((String) uri).getPath());
      assertEquals(StorageUtils.captureDir(app), copy.getParentFile());
      assertEquals("shared", new String(Files.readAllBytes(copy.toPath())));
    }
    assertEquals("ERR_UNEXPECTED", async("copyToCache", new File(app.getFilesDir(), "missing").toURI().toString()).code);
  }

  @Test
  public void withoutContextNullOrReject() {
    // Rebuilt with a null React context, copyToCache rejects with ERR_NO_CONTEXT while recentPhoto
    // resolves null.
    definition = build(null);
    assertEquals("ERR_NO_CONTEXT", async("copyToCache", "file:///x").code);
    assertNull(async("recentPhoto", 60).value);
  }

  @Test
  public void lastLocationPicksTheNewestFix() {
    // Without location permission the result is null; with it, the later fix wins, GPS at 2000
    // over network at 1000.
    assertNull(async("lastLocation").value);
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    ShadowLocationManager manager = shadowOf(app.getSystemService(LocationManager.class));
    for (String provider : List.of(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
      Location location = new Location(provider);
      location.setTime(provider.equals(LocationManager.GPS_PROVIDER) ? 2000 : 1000);
      manager.setProviderEnabled(provider, true);
      manager.setLastKnownLocation(provider, location);
    }
    assertEquals(2000.0, ((Map) async("lastLocation").value).get("timeMs"));
  }

  /**
   * Shadows Geocoder so any lookup returns one address with locality and admin area "Paris" and
   * country "France".
   */
  @Implements(Geocoder.class)
  public static class OneAddressGeocoder {
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
      Address address = new Address(Locale.FRANCE);
      address.setLocality("Paris");
      address.setAdminArea("Paris");
      address.setCountryName("France");
      return List.of(address);
    }
  }

  @Test
  @Config(shadows = OneAddressGeocoder.class)
  public void placeNameJoinsDistinctParts() {
    // The repeated "Paris" appears once, so the distinct parts join with ", ".
    assertEquals("Paris, France", async("placeName", 48.85, 2.35).value);
  }
}
