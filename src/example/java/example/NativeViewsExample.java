/*
 * Exercises several Expo native views and the voice recorder by calling NativeCallDispatcher
 * entries by index, mostly with an argument array whose first element is the view. The views share
 * one LinearLayout inside a started activity, so focus, layout and posting work. idle runs the
 * main looper's queued tasks, so posted work such as web view navigation lands before the next
 * printout. Results are read back through the views' fields and getters, SharedState and
 * PendingResults, and the recorder steps poll its session's stop signal every 10 ms.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioDeviceInfo;
import android.os.Looper;
import android.widget.LinearLayout;

import expo.modules.kotlin.AppContext;
import expo.modules.t3composereditor.T3ComposerEditorView;
import expo.modules.t3nativecontrols.T3SecretInputView;
import expo.modules.t3previewtunnel.T3TunnelWebView;
import expo.modules.t3reviewdiff.T3ReviewDiffView;
import expo.modules.t3terminal.T3TerminalView;
import expo.modules.t3voicetranscription.LiveVoiceRecorder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.robolectric.Robolectric;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

import unnamed.NativeCallDispatcher;
import unnamed.PendingResults;
import unnamed.RecordingSession;
import unnamed.SharedState;

/** The views' definitions: creates the views and hands each function's arguments to its body. */
public final class NativeViewsExample {
    /**
     * Each call builds a fresh dispatcher for the index and passes the argument unchanged; indexes
     * 15, 20, 24 and 25 get the bare view instead of an array.
     */
    private static Object call(int index, Object argument) {
        return new NativeCallDispatcher(index).invoke(argument);
    }

    /**
     * Unlike the assistant example this does not sleep first, so it only covers work already
     * posted to the main thread.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    static void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The views get an AppContext with no React context behind it.
        AppContext appContext = new AppContext(null);
        LinearLayout root = new LinearLayout(activity);
        activity.setContentView(root);

        call(0, new Object[0]);
        // Index 2 receives one string; the resulting SharedState fields and the value returned by
        // index 9 are printed together.
        call(2, new Object[] {"staging"});
        System.out.println("flags: active=" + SharedState.active + " value=" + SharedState.currentValue + " case 9 -> " + call(9, new Object[0]));

        T3ComposerEditorView editor = new T3ComposerEditorView(activity, appContext);
        root.addView(editor);
        editor.getEditText().setText("Review the diff please");
        // Index 3 gets the editor with 7 and 11.0; the printed selection shows how they were
        // applied.
        call(3, new Object[] {editor, 7, 11.0});
        call(4, new Object[] {editor});
        System.out.println("composer: selection " + editor.getEditText().getSelectionStart() + "-" + editor.getEditText().getSelectionEnd()
                + ", focused after focus=" + editor.getEditText().hasFocus());
        call(5, new Object[] {editor});
        System.out.println("composer: focused after blur=" + editor.getEditText().hasFocus());

        T3SecretInputView secret = new T3SecretInputView(activity, appContext);
        root.addView(secret);
        call(21, new Object[] {secret});
        System.out.println("secret input: focused=" + secret.getInput().hasFocus());

        // An exception from index 8 is caught and printed so the run continues.
        try {
            call(8, new Object[0]);
        } catch (Exception e) {
            System.out.println("DPoP key pair: " + e);
        }

        // A future is registered under consent; index 10 is then called with that key and with a
        // key nobody registered, and getNow prints (waiting) if consent was not completed.
        CompletableFuture<String> waiting = new CompletableFuture<>();
        PendingResults.futures.put("consent", waiting);
        call(10, new Object[] {"consent", "granted"});
        call(10, new Object[] {"unknown", "dropped"});
        System.out.println("pending result: consent -> " + waiting.getNow("(waiting)"));

        T3TunnelWebView tunnel = new T3TunnelWebView(activity, appContext);
        root.addView(tunnel);
        // Two history entries give the web view somewhere to go back from and forward to.
        shadowOf(tunnel.webView).pushEntryToHistory("https://preview.test/one");
        shadowOf(tunnel.webView).pushEntryToHistory("https://preview.test/two");
        // The tunnel's navigation methods only post their work, so nothing moves until the idle
        // below runs it.
        System.out.println("tunnel: reload posted=" + call(11, new Object[] {tunnel}) + " back posted=" + call(13, new Object[] {tunnel}));
        call(12, new Object[] {tunnel, "document.title"});
        idle();
        System.out.println("tunnel: url " + tunnel.webView.getUrl() + ", evaluated " + shadowOf(tunnel.webView).getLastEvaluatedJavascript()
                + ", reloads " + shadowOf(tunnel.webView).getReloadInvocations());
        call(14, new Object[] {tunnel});
        idle();
        System.out.println("tunnel: forward to " + tunnel.webView.getUrl());
        // Afterwards the web view field is printed to show whether it was cleared.
        call(15, tunnel);
        System.out.println("tunnel: destroyed, web view " + tunnel.webView);

        T3TerminalView terminal = new T3TerminalView(activity, appContext);
        root.addView(terminal);
        // Two writes, the first with true and the second with false as the third argument;
        // newlines are escaped when printed so the output stays on one line.
        call(22, new Object[] {terminal, "$ echo hi\n", true});
        call(22, new Object[] {terminal, "hi\n", false});
        call(25, terminal);
        System.out.println("terminal shows: " + terminal.getTextView().getText().toString().replace("\n", "\\n"));
        call(24, terminal);
        System.out.println("terminal after cleanup: '" + terminal.getTextView().getText() + "'");

        LiveVoiceRecorder recorder = new LiveVoiceRecorder(activity);
        try {
            // Before prepare, an IllegalArgumentException from index 26 is caught and its message
            // printed.
            call(26, new Object[] {recorder, Map.of()});
        } catch (IllegalArgumentException e) {
            System.out.println("recorder before prepare: " + e.getMessage());
        }
        recorder.prepare();
        // The session is re-read after each prepare, and the loop waits on that session's stop
        // signal; forDuration 0.25 goes in the options map.
        RecordingSession session = recorder.session;
        call(26, new Object[] {recorder, Map.of("forDuration", 0.25)});
        while (!session.stopSignal.isCompleted()) {
            Thread.sleep(10);
        }
        System.out.println("recorder status: " + call(27, new Object[] {recorder}));
        // A built-in mic and a wired headset are installed as input devices before index 28 is
        // asked for them.
        shadowOf(recorder.audioManager).setInputDevices(List.of(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_MIC).build(),
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()));
        System.out.println("recorder input devices: " + call(28, new Object[] {recorder}));
        recorder.prepare();
        session = recorder.session;
        call(26, new Object[] {recorder, Map.of()});
        // This time no duration is given, and index 29 is called before waiting for the stop
        // signal.
        call(29, new Object[] {recorder});
        while (!session.stopSignal.isCompleted()) {
            Thread.sleep(10);
        }
        System.out.println("recorder stopped early: " + call(27, new Object[] {recorder}));

        T3ReviewDiffView diff = new T3ReviewDiffView(activity, appContext);
        // Width wraps content and height is fixed at 60 px, so the diff measures its own width and
        // scrolls within 60 px.
        root.addView(diff, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 60));
        // Six rows: two file headers, one hunk with a header and three lines, keyed f1, h1, l1,
        // l2, f2, l3; the second argument is the reset key.
        call(16, new Object[] {diff, "["
                + "{\"type\":\"file\",\"key\":\"f1\",\"text\":\"app/index.ts\"},"
                + "{\"type\":\"hunk\",\"key\":\"h1\",\"text\":\"\",\"header\":\"@@ -1,3 +1,3 @@\"},"
                + "{\"type\":\"line\",\"key\":\"l1\",\"text\":\"export const answer = 42;\",\"plain\":true},"
                + "{\"type\":\"line\",\"key\":\"l2\",\"text\":\"console.log(answer);\",\"overflowStart\":12},"
                + "{\"type\":\"file\",\"key\":\"f2\",\"text\":\"app/util.ts\"},"
                + "{\"type\":\"line\",\"key\":\"l3\",\"text\":\"export {};\",\"plain\":true}]", "review-1"});
        // Tokens only for l1: a colored segment in style 2, then one in style 0 with no color,
        // which draws in the theme's text color.
        call(17, new Object[] {diff, "{\"l1\":[{\"text\":\"export\",\"style\":2,\"color\":\"#cf222e\"},"
                + "{\"text\":\" const answer = 42;\",\"style\":0}]}"});
        idle();
        System.out.println("review diff: measured width " + diff.getMeasuredWidth() + ", rows " + diff.getRows().size());
        // app/util.ts is row index 4; at density 1, rowHeight is 20, so the target 80 is clamped
        // to 6 × 20 − 60 = 60.
        call(18, new Object[] {diff, "app/util.ts", false});
        System.out.println("review diff: scrolled to app/util.ts at y=" + diff.getScrollY());
        call(19, new Object[] {diff, false});
        System.out.println("review diff: scrolled to top at y=" + diff.getScrollY());
        call(20, diff);
        System.out.println("review diff: after cleanup rows " + diff.getRows().size());
    }
}
