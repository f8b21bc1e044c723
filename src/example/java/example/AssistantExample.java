/*
 * Drives the assistant capture module end to end under Robolectric, calling its definition by
 * function name as JavaScript would. An AppContext over a ReactApplicationContext prints every
 * event the module sends. Between calls the Android side of an assist request is fed in: a visible
 * activity with three fields, an AssistStructure and AssistContent taken from it, a session from
 * AssistantSessionService, and a screenshot bitmap. Asynchronous functions report through printer
 * promises, and idle lets background and main-thread work finish before the next printout. The
 * panel activity becomes the React host's current activity before the assist data arrives, so
 * later calls read it back through getCurrentActivity.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.assist.AssistContent;
import android.app.assist.AssistStructure;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.service.voice.VoiceInteractionSession;
import android.speech.RecognizerIntent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.kotlin.AppContext;
import expo.modules.kotlin.Promise;
import expo.modules.kotlin.events.OnActivityResultPayload;
import expo.modules.kotlin.modules.ModuleDefinitionData;
import expo.modules.t3assistant.AnnotationStroke;
import expo.modules.t3assistant.AssistantActivity;
import expo.modules.t3assistant.AssistantSessionService;
import expo.modules.t3assistant.CropRect;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.AssistSession;
import unnamed.AssistantCaptureModule;
import unnamed.StorageUtils;

/**
 * The assistant's part of the example: Expo builds the T3Assistant module around an AppContext,
 * Android starts the assist session through the session service, and JavaScript calls the module's
 * functions by name.
 */
public class AssistantExample {
    /**
     * Builds a promise that only prints its outcome, prefixed by name, so each asynchronous call
     * shows whether it resolved or was rejected; a rejection's cause is not printed.
     */
    static Promise printer(String name) {
        return new Promise() {
            public void resolve(Object value) {
                System.out.println("  " + name + " resolved: " + value);
            }

            public void reject(String code, String message, Throwable cause) {
                System.out.println("  " + name + " rejected: " + code + " " + message);
            }
        };
    }

    /**
     * Gives background threads 100 ms and then runs the tasks queued on the paused main looper, so
     * results posted back to the main thread are delivered before the next step.
     */
    static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReactApplicationContext react = new ReactApplicationContext(app);
        AppContext appContext = new AppContext(react);
        // Each event arrives as a name and body and is printed; the lambda returns Unit because
        // the listener is a Kotlin function type.
        appContext.setEventListener((name, body) -> {
            System.out.println("  event " + name + ": " + body);
            return Unit.INSTANCE;
        });
        AssistantCaptureModule module = new AssistantCaptureModule();
        module.setAppContext(appContext);
        // The definition is the module's function table; every later step calls it by name instead
        // of calling the module class directly.
        ModuleDefinitionData definition = module.definition();
        System.out.println("module " + definition.getName() + ", events " + definition.getEvents());
        // Media-image and coarse-location permissions are granted up front for the photo and
        // location calls further down.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_COARSE_LOCATION);

        // The app being assisted: a label, a field with a selection and a password field.
        String pkg = app.getPackageName();
        // The activity is created, filled and then moved through start, resume and visible so the
        // AssistStructure below records a laid-out view tree.
        ActivityController<Activity> assisted = Robolectric.buildActivity(Activity.class).create();
        Activity shown = assisted.get();
        LinearLayout layout = new LinearLayout(shown);
        TextView label = new TextView(shown);
        label.setText("Order #42 ships Friday");
        EditText note = new EditText(shown);
        note.setText("Call Dana about the invoice");
        // Selects characters 5 to 9 of the note, so the captured structure carries a non-empty
        // selection.
        note.setSelection(5, 9);
        EditText password = new EditText(shown);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setText("hunter2");
        password.setContentDescription("Password");
        layout.addView(label);
        layout.addView(note);
        layout.addView(password);
        shown.setContentView(layout);
        assisted.start().resume().visible();
        idle();
        // Snapshots the shown activity's views; the component is then replaced, so the capture
        // names an orders activity rather than the plain Activity class.
        AssistStructure structure = new AssistStructure(shown, false, 0);
        structure.setActivityComponent(new ComponentName(pkg, pkg + ".OrdersActivity"));
        AssistContent content = new AssistContent();
        content.setWebUri(Uri.parse("https://shop.example/orders/42"));
        // The structured data points at a content URI, and the shadow content resolver is given a
        // stream for that same URI below, so opening it yields the order text.
        content.setStructuredData("{\"page_metadata\":{\"content_uri\":\"content://" + pkg + ".PageContentProvider/orders/42\"}}");
        content.setClipData(ClipData.newPlainText("copied", "Dana"));
        shadowOf(app.getContentResolver()).registerInputStream(Uri.parse("content://" + pkg + ".PageContentProvider/orders/42"),
            new ByteArrayInputStream("Order 42: 2 items, paid".getBytes()));

        System.out.println("startObserving onCapture; the session shows:");
        // onCapture is observed from before the session shows until after the screenshot, covering
        // every assist step.
        definition.startObserving("onCapture");
        // onNewSession ignores its bundle and returns an AssistSession, so null is passed and the
        // cast holds.
        AssistSession session = (AssistSession) Robolectric.setupService(AssistantSessionService.class).onNewSession(null);
        shadowOf(session).create();
        session.onShow(new Bundle(), 0);
        System.out.println("  assistant activity started: " + shadowOf(session).getLastAssistantActivityIntent().getComponent().getClassName());
        // The panel activity is built and set as the React host's current activity, taking the
        // place of the activity the session just asked to start.
        react.onHostResume(Robolectric.buildActivity(AssistantActivity.class).setup().get());
        System.out.println("onHandleAssist:");
        // AssistState has no public constructor, so reflection builds one that carries the
        // structure and content, no activity id and no data bundle, with 0 and 1 as the last two
        // ints.
        session.onHandleAssist(ReflectionHelpers.callConstructor(VoiceInteractionSession.AssistState.class,
            ClassParameter.from(VoiceInteractionSession.ActivityId.class, null), ClassParameter.from(Bundle.class, null),
            ClassParameter.from(AssistStructure.class, structure), ClassParameter.from(AssistContent.class, content),
            ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 1)));
        // Two rounds of sleep and idle give background work that finishes after the first round a
        // second chance to post its results.
        idle();
        idle();
        System.out.println("onHandleScreenshot:");
        // A blank 108 by 240 bitmap serves as the screenshot.
        session.onHandleScreenshot(Bitmap.createBitmap(108, 240, Bitmap.Config.ARGB_8888));
        idle();
        definition.stopObserving("onCapture");
        System.out.println("getCapture: " + definition.call("getCapture"));

        definition.call("openAssistantSettings");
        // The shadow application records started activities, so the settings intent's action can
        // be read back.
        System.out.println("openAssistantSettings started " + shadowOf(app).getNextStartedActivity().getAction());

        System.out.println("recognizeSpeech:");
        // Recognition starts an activity for result from the panel; no recognizer runs here, so
        // the result intent with one transcript is handed to activityResult by hand.
        definition.callAsync("recognizeSpeech", printer("recognizeSpeech"));
        Activity panel = react.getCurrentActivity();
        System.out.println("  request code " + shadowOf(panel).getNextStartedActivityForResult().requestCode);
        Intent speech = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("what ships Friday")));
        definition.activityResult(panel, new OnActivityResultPayload(29747, Activity.RESULT_OK, speech));

        // A 400 by 300 PNG in the app's files gives editImage a real file URI to decode.
        File source = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // One stroke from (0.1, 0.1) to (0.6, 0.4) in image fractions; width 0.01 of the image
        // width is 4 px on this 400 px image.
        List<AnnotationStroke> strokes = List.of(new AnnotationStroke(List.of(0.1, 0.1, 0.6, 0.4), "#e53935", 0.01));
        definition.callAsync("editImage", printer("editImage"), Uri.fromFile(source).toString(), strokes, new CropRect(0.5, 0.5, 0.8, 0.8));

        // The inserted row gives recentPhoto an image to find; 60 is passed as its argument.
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "receipt.jpg");
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        definition.callAsync("recentPhoto", printer("recentPhoto"), 60);

        System.out.println("watchPhotos true, then an image changes:");
        // The notifyChange on the image store falls between watchPhotos true and false, and idle
        // runs the queued notification before watching is switched off.
        definition.call("watchPhotos", true);
        app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        idle();
        definition.call("watchPhotos", false);

        File shared = new File(app.getFilesDir(), "shared.txt");
        Files.write(shared.toPath(), "shared text".getBytes());
        definition.callAsync("copyToCache", printer("copyToCache"), Uri.fromFile(shared).toString());

        LocationManager locations = app.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.52);
        fix.setLongitude(13.405);
        fix.setTime(1_700_000_000_000L);
        // The GPS provider is enabled with a last known fix, so lastLocation has a value;
        // placeName gets the same coordinates.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        definition.callAsync("lastLocation", printer("lastLocation"));
        definition.callAsync("placeName", printer("placeName (Robolectric's geocoder knows no places)"), 52.52, 13.405);

        // Prints what close returns and whether the panel activity is finishing afterwards.
        System.out.println("close: " + definition.call("close") + ", panel finishing " + panel.isFinishing());
        // Lists whatever the module's calls left in the capture directory before the definition is
        // destroyed.
        System.out.println("capture folder: " + List.of(StorageUtils.captureDir(app).list()));
        definition.destroy();
    }
}
