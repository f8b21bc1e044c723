package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.assist.AssistContent;
import android.app.assist.AssistStructure;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.service.voice.VoiceInteractionSession;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.kotlin.AppContext;
import expo.modules.kotlin.modules.ModuleDefinitionData;
import expo.modules.t3assistant.AssistantActivity;
import expo.modules.t3assistant.AssistantSessionService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class AssistSessionTest {
    private final List<Map> events = new ArrayList<>();
    private ModuleDefinitionData definition;
    private AssistSession session;

    @Before
    public void setUp() {
        StorageUtils.lastCapture = null;
        AssistantCaptureModule module = new AssistantCaptureModule();
        AppContext appContext = new AppContext(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        appContext.setEventListener((name, body) -> events.add(body) ? Unit.INSTANCE : Unit.INSTANCE);
        module.setAppContext(appContext);
        definition = module.definition();
        session = (AssistSession) Robolectric.setupService(AssistantSessionService.class).onNewSession(null);
        shadowOf(session).create();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void showCapturesAndSendsWhileObserved() throws Exception {
        assertNull(definition.call("getCapture"));
        File old = new File(StorageUtils.captureDir(session.getContext()), "old.jpg");
        old.createNewFile();
        definition.startObserving("onCapture");
        session.onShow(null, 0);
        assertFalse(old.exists());
        assertEquals(1, events.size());
        assertEquals((double) StorageUtils.lastCapture.timestamp, ((Map) definition.call("getCapture")).get("id"));
        assertEquals(AssistantActivity.class.getName(), shadowOf(session).getLastAssistantActivityIntent().getComponent().getClassName());
        assertFalse(shadowOf(session).isUiEnabled());
        definition.stopObserving("onCapture");
        session.onShow(null, 0);
        assertEquals(1, events.size());
    }

    private VoiceInteractionSession.AssistState state(AssistStructure structure, AssistContent content, int index) {
        return ReflectionHelpers.callConstructor(VoiceInteractionSession.AssistState.class,
            ClassParameter.from(VoiceInteractionSession.ActivityId.class, null), ClassParameter.from(android.os.Bundle.class, null),
            ClassParameter.from(AssistStructure.class, structure), ClassParameter.from(AssistContent.class, content),
            ClassParameter.from(int.class, index), ClassParameter.from(int.class, 1));
    }

    private AssistContent content(String authority) {
        AssistContent content = new AssistContent();
        content.setWebUri(Uri.parse("https://example.com/a"));
        content.setStructuredData("{\"page_metadata\":{\"content_uri\":\"content://" + authority + "/page\"}}");
        content.setClipData(ClipData.newPlainText("note", "copied"));
        return content;
    }

    @Test
    public void assistFillsTheCaptureAndLoadsOwnPageContent() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        LinearLayout layout = new LinearLayout(activity);
        TextView label = new TextView(activity);
        label.setText("  Visible words ");
        EditText selected = new EditText(activity);
        selected.setText("pick this word");
        selected.setSelection(5, 9);
        EditText password = new EditText(activity);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setContentDescription("secret hint");
        layout.addView(label);
        layout.addView(selected);
        layout.addView(password);
        activity.setContentView(layout);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        AssistStructure structure = new AssistStructure(activity, false, 0);
        structure.setActivityComponent(new ComponentName(pkg, pkg + ".Main"));
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new android.content.pm.ActivityInfo();
        home.activityInfo.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
            new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        shadowOf(session.getContext().getContentResolver()).registerInputStream(
            Uri.parse("content://" + pkg + ".PageContentProvider/page"), new ByteArrayInputStream("page body".getBytes()));

        session.onShow(null, 0);
        session.onHandleAssist(state(structure, content(pkg + ".PageContentProvider"), 0));
        await(() -> "page body".equals(StorageUtils.lastCapture.pageText));
        Map capture = (Map) definition.call("getCapture");
        assertEquals(pkg, capture.get("sourcePackage"));
        assertEquals("https://example.com/a", capture.get("webUri"));
        assertTrue(((String) capture.get("screenText")).contains("Visible words\npick this word"));
        assertFalse(((String) capture.get("screenText")).contains("secret"));
        assertEquals("this", capture.get("selectedText"));
        assertEquals("T3 Code", capture.get("appLabel"));
        assertEquals(pkg + ".Main", capture.get("activityClass"));
        assertEquals("text/plain", capture.get("clipMimeType"));
        assertEquals("note", capture.get("clipLabel"));
        assertEquals(true, capture.get("isHomeApp"));

        // Another authority is never read, and an unfocused session gathers no snapshot.
        session.onShow(null, 0);
        session.onHandleAssist(state(structure, content("other.PageContentProvider"), 1));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("this", StorageUtils.lastCapture.selectedText);
        assertNull(StorageUtils.lastCapture.appLabel);
        assertNull(StorageUtils.lastCapture.pageText);
    }

    @Test
    public void screenshotIsSavedAsJpegInTheCaptureFolder() throws Exception {
        session.onShow(null, 0);
        session.onHandleScreenshot(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        await(() -> StorageUtils.lastCapture.screenshotUri != null);
        File file = new File(Uri.parse(StorageUtils.lastCapture.screenshotUri).getPath());
        assertEquals(StorageUtils.captureDir(session.getContext()), file.getParentFile());
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        assertEquals(Integer.valueOf(40), StorageUtils.lastCapture.screenshotWidth);
    }
}
