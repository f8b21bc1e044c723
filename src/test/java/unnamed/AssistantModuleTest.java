package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.kotlin.AppContext;
import expo.modules.kotlin.Promise;
import expo.modules.kotlin.events.OnActivityResultPayload;
import expo.modules.kotlin.modules.ModuleDefinitionData;
import expo.modules.t3assistant.AnnotationStroke;
import expo.modules.t3assistant.AssistantActivity;
import expo.modules.t3assistant.CropRect;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class AssistantModuleTest {
    static final class Result implements Promise {
        Object value;
        String code;
        boolean settled;

        public void resolve(Object value) { this.value = value; settled = true; }

        public void reject(String code, String message, Throwable cause) { this.code = code; settled = true; }
    }

    private final List<String> events = new ArrayList<>();
    private Application app;
    private ReactApplicationContext react;
    private Activity activity;
    private AssistantCaptureModule module;
    private ModuleDefinitionData definition;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        react = new ReactApplicationContext(app);
        activity = Robolectric.buildActivity(AssistantActivity.class).setup().get();
        react.onHostResume(activity);
        definition = build(react);
    }

    private ModuleDefinitionData build(ReactApplicationContext context) {
        module = new AssistantCaptureModule();
        AppContext appContext = new AppContext(context);
        appContext.setEventListener((name, body) -> events.add(name) ? Unit.INSTANCE : Unit.INSTANCE);
        module.setAppContext(appContext);
        return module.definition();
    }

    private Result callAsync(String name, Object... args) {
        Result result = new Result();
        definition.callAsync(name, result, args);
        return result;
    }

    private File file(String name, byte[] bytes) throws Exception {
        File file = new File(app.getFilesDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void closeFinishesOnlyTheAssistantActivity() {
        definition.call("close");
        assertTrue(activity.isFinishing());
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        react.onHostResume(other);
        assertNull(definition.call("close"));
        assertFalse(other.isFinishing());
    }

    @Test
    public void settingsScreensOpenInANewTask() {
        definition.call("openAssistantSettings");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, intent.getAction());
        assertNotEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        new NativeDispatcher(module, 10).invoke(new Object[0]);
        assertEquals("android.settings.VOICE_INPUT_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void speechResultResolvesTheRequestByItsCode() {
        Result first = callAsync("recognizeSpeech");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(29747, started.requestCode);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.getAction());
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("hello", "hi")));
        definition.activityResult(activity, new OnActivityResultPayload(1, Activity.RESULT_OK, data));
        assertFalse(first.settled);
        definition.activityResult(activity, new OnActivityResultPayload(29747, Activity.RESULT_OK, data));
        assertEquals("hello", first.value);

        Result cancelled = callAsync("recognizeSpeech");
        definition.activityResult(activity, new OnActivityResultPayload(29747, Activity.RESULT_CANCELED, null));
        assertTrue(cancelled.settled);
        assertNull(cancelled.value);

        shadowOf(app).checkActivities(true);
        assertEquals("ERR_NO_SPEECH", callAsync("recognizeSpeech").code);
        assertNull(module.assistantModule);
        react.onHostResume(null);
        assertEquals("ERR_NO_ACTIVITY", callAsync("recognizeSpeech").code);
    }

    @Test
    public void editImageCropsWithinTheBitmapAndWritesJpeg() throws Exception {
        File source = new File(app.getFilesDir(), "source.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AnnotationStroke stroke = new AnnotationStroke(List.of(0.1, 0.1, 0.5, 0.5, 0.9), "#ff0000", 0.01);
        Result result = callAsync("editImage", Uri.fromFile(source).toString(), List.of(stroke), new CropRect(0.9, -0.5, 0.5, 2.0));
        File edited = new File(Uri.parse((String) result.value).getPath());
        assertEquals(StorageUtils.captureDir(app), edited.getParentFile());
        assertEquals((byte) 0xFF, Files.readAllBytes(edited.toPath())[0]);
        Bitmap bitmap = BitmapFactory.decodeFile(edited.getPath());
        assertEquals(20, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
    }

    private Uri image(long addedSeconds) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + addedSeconds + ".jpg");
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        values.put(MediaStore.Images.Media.DATE_ADDED, addedSeconds);
        app.getContentResolver().update(uri, values, null, null);
        return uri;
    }

    @Test
    public void recentPhotoFindsTheNewestImageInTheWindow() {
        long now = System.currentTimeMillis() / 1000;
        image(now - 120);
        assertNull(callAsync("recentPhoto", 60).value);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        assertNull(callAsync("recentPhoto", 60).value);
        Uri newest = image(now - 10);
        Map photo = (Map) callAsync("recentPhoto", 60).value;
        assertEquals(newest.toString(), photo.get("uri"));
        assertEquals((now - 10) * 1000.0, photo.get("addedAtMs"));
        Result invoked = new Result();
        new NativeFunctionInvoker(module, 2).invoke(new Object[] {60}, invoked);
        assertEquals(photo, invoked.value);

        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        assertNull(callAsync("recentPhoto", 60).value);
        Result nullCursor = new Result();
        new NativeFunctionInvoker(module, 2).invoke(new Object[] {60}, nullCursor);
        assertTrue(nullCursor.settled);
    }

    @Test
    public void watchPhotosSendsChangesUntilStopped() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        definition.call("watchPhotos", true);
        app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onPhotosChanged"), events);
        definition.call("watchPhotos", false);
        assertNull(module.coroutineScope);
        app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
    }

    @Test
    public void copyToCacheCopiesIntoTheCaptureFolder() throws Exception {
        String uri = Uri.fromFile(file("shared.txt", "shared bytes".getBytes())).toString();
        File copy = new File(Uri.parse((String) callAsync("copyToCache", uri).value).getPath());
        assertEquals(StorageUtils.captureDir(app), copy.getParentFile());
        assertEquals("shared bytes", new String(Files.readAllBytes(copy.toPath())));
        Result invoked = new Result();
        new NativeFunctionInvoker(module, 0).invoke(new Object[] {uri}, invoked);
        assertEquals("shared bytes", new String(Files.readAllBytes(new File(Uri.parse((String) invoked.value).getPath()).toPath())));
    }

    @Test
    public void withoutAContextCallsResolveNullOrReject() {
        definition = build(null);
        assertEquals("ERR_NO_CONTEXT", callAsync("copyToCache", "file:///x").code);
        assertEquals("ERR_NO_CONTEXT", callAsync("editImage", "file:///x", List.of(), null).code);
        assertNull(callAsync("recentPhoto", 60).value);
        assertNull(callAsync("lastLocation").value);
        assertNull(callAsync("placeName", 1.0, 2.0).value);
    }

    @Test
    public void lastLocationPicksTheNewestFix() {
        assertNull(callAsync("lastLocation").value);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(LocationManager.GPS_PROVIDER, 1.0, 1000));
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location(LocationManager.NETWORK_PROVIDER, 2.0, 2000));
        Map fix = (Map) callAsync("lastLocation").value;
        assertEquals(2.0, fix.get("latitude"));
        assertEquals(2000.0, fix.get("timeMs"));
    }

    private static Location location(String provider, double latitude, long time) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setTime(time);
        return location;
    }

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
        assertEquals("Paris, France", callAsync("placeName", 48.85, 2.35).value);
    }

    @Test
    public void placeNameWithoutAnAddressIsNull() {
        Result result = callAsync("placeName", 48.85, 2.35);
        assertTrue(result.settled);
        assertNull(result.value);
    }
}
