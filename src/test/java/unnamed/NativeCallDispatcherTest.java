/*
 * Robolectric tests for NativeCallDispatcher, which chooses an action from the index it is built
 * with and applies it to the argument given to invoke, usually an Object array. Each test drives
 * one group of indices against real Expo module views or shared static holders and checks the
 * visible result. Views are attached to an activity and the main looper is drained first, since
 * focus, selection and posted tasks act on views that sit in a window.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import expo.modules.kotlin.AppContext;
import expo.modules.t3composereditor.T3ComposerEditorView;
import expo.modules.t3nativecontrols.T3SecretInputView;
import expo.modules.t3previewtunnel.T3TunnelWebView;
import expo.modules.t3terminal.T3TerminalView;

import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CompletableFuture;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class NativeCallDispatcherTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AppContext appContext = new AppContext(null);

    /**
     * A new dispatcher is built for each call, so nothing carries over inside the dispatcher;
     * lasting effects live in static holders such as SharedState and PendingResults.
     */
    private static Object call(int index, Object argument) {
        return new NativeCallDispatcher(index).invoke(argument);
    }

    /**
     * Puts the view in a new root set as the content view, then runs the queued main-looper tasks
     * so attach work is done before the test touches it.
     */
    private <T extends View> T attached(T view) {
        FrameLayout root = new FrameLayout(activity);
        root.addView(view);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        return view;
    }

    @Test
    public void flagsClearActiveKeepTheValueAndReturnUnit() {
        // Indices 0 and 1 both clear SharedState.active and return Unit; active is set again
        // before each, so both indices are checked.
        for (int index : new int[] {0, 1}) {
            SharedState.active = true;
            assertSame(Unit.INSTANCE, call(index, new Object[0]));
            assertFalse(SharedState.active);
        }
        // Index 2 stores the array's first element as SharedState.currentValue, and index 9
        // returns Unit without throwing.
        call(2, new Object[] {"value"});
        assertEquals("value", SharedState.currentValue);
        assertSame(Unit.INSTANCE, call(9, new Object[0]));
    }

    @Test
    public void composerEditorSelectsFocusesAndBlurs() {
        T3ComposerEditorView editor = attached(new T3ComposerEditorView(activity, appContext));
        editor.getEditText().setText("hello world");
        // Index 3 takes a start and an end; the end arrives as the double 5.0 and is applied as 5,
        // giving a selection from 2 to 5.
        call(3, new Object[] {editor, 2, 5.0});
        assertEquals(2, editor.getEditText().getSelectionStart());
        assertEquals(5, editor.getEditText().getSelectionEnd());
        // Index 4 focuses the editor's text field and index 5 takes that focus away.
        call(4, new Object[] {editor});
        assertTrue(editor.getEditText().hasFocus());
        call(5, new Object[] {editor});
        assertFalse(editor.getEditText().hasFocus());
    }

    @Test
    public void secretInputTakesFocus() {
        T3SecretInputView secret = attached(new T3SecretInputView(activity, appContext));
        // Index 21 focuses the secret view's inner input.
        call(21, new Object[] {secret});
        assertTrue(secret.getInput().hasFocus());
    }

    @Test
    public void dpopCasesStopAtTheHiddenAlgorithmName() {
        // Each of these paths throws NoSuchAlgorithmException: index 6 with a 65-byte second
        // array, index 7 with a one-byte array, and index 8 with no arguments.
        byte[] scalar = new byte[32];
        assertThrows(NoSuchAlgorithmException.class, () -> call(6, new Object[] {scalar, new byte[65]}));
        assertThrows(NoSuchAlgorithmException.class, () -> call(7, new Object[] {scalar, new byte[] {1}}));
        assertThrows(NoSuchAlgorithmException.class, () -> call(8, new Object[0]));
    }

    @Test
    public void pendingResultCompletesTheWaitingFutureOnly() {
        CompletableFuture<String> waiting = new CompletableFuture<>();
        // Index 10 completes the future stored under the given key with the given value; an
        // unknown key completes nothing and still returns Unit.
        PendingResults.futures.put("r1", waiting);
        call(10, new Object[] {"r1", "approved"});
        assertEquals("approved", waiting.getNow(null));
        assertSame(Unit.INSTANCE, call(10, new Object[] {"none", "x"}));
    }

    @Test
    public void tunnelWebViewNavigatesRunsPostedScriptAndIsDestroyed() {
        T3TunnelWebView tunnel = attached(new T3TunnelWebView(activity, appContext));
        ShadowWebView web = shadowOf(tunnel.webView);
        // Index 11 is expected to return Boolean.TRUE once the web view holds two history entries.
        web.pushEntryToHistory("https://tunnel.test/a");
        web.pushEntryToHistory("https://tunnel.test/b");
        assertEquals(Boolean.TRUE, call(11, new Object[] {tunnel}));
        call(13, new Object[] {tunnel});
        call(14, new Object[] {tunnel});
        call(12, new Object[] {tunnel, "window.ping()"});
        // The index-12 script runs only after queued main-looper tasks, so they are drained before
        // any count is checked; across these calls, reload, back and forward each run once.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(1, web.getReloadInvocations());
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(1, web.getGoForwardInvocations());
        assertEquals("window.ping()", web.getLastEvaluatedJavascript());
        // Index 15 takes the view itself rather than an array, destroys its web view and clears
        // the field; ViewTask checks that field for null and then skips the script.
        call(15, tunnel);
        assertTrue(web.wasDestroyCalled());
        assertNull(tunnel.webView);
    }

    private static String shown(T3TerminalView terminal) {
        return terminal.getTextView().getText().toString();
    }

    @Test
    public void terminalAppliesPendingOutputResetsAndCleansUp() {
        T3TerminalView terminal = attached(new T3TerminalView(activity, appContext));
        // With a false flag, output is only queued, in order, and nothing shows until index 25
        // applies it.
        call(22, new Object[] {terminal, "$ ls\n", false});
        call(22, new Object[] {terminal, "a\n", false});
        assertEquals("", shown(terminal));
        call(25, terminal);
        assertEquals("$ ls\na\n", shown(terminal));
        // With a true flag the text replaces what is shown, but through a posted task, which is
        // why the looper is drained.
        call(22, new Object[] {terminal, "fresh", true});
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals("fresh", shown(terminal));
        call(22, new Object[] {terminal, "pending", false});
        // After index 24, applying again leaves the view empty: both the queued text and the shown
        // "fresh" are gone.
        call(24, terminal);
        call(25, terminal);
        assertEquals("", shown(terminal));
    }
}
