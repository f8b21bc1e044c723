/*
 * Shows the workspace navigation view in a host activity and drives it through its Compose node
 * tree. attach builds React and Expo contexts around the activity, makes the view the content and
 * idles the looper so the tree is composed; root and clickable find nodes, and run changes
 * properties between clicks. Events go to the listener passed to attach and are printed. The host
 * activity sends back presses into its own OnBackPressedDispatcher, so callbacks registered there
 * run before the fallback that finishes the activity.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.compose.runtime.Node;
import androidx.compose.ui.platform.ComposeView;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.kotlin.AppContext;
import expo.modules.kotlin.viewevent.ViewEventListener;
import expo.modules.t3nativecontrols.T3WorkspaceNavigationView;

import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * The host's part for the workspace navigation view: Expo creates the view, sets its properties and
 * shows it in the app's activity; the example clicks through the recorded tree and prints the events.
 */
public class NavigationExample {
    /** The app's activity: it owns the back dispatcher that the rail registers with. */
    public static class HostActivity extends Activity implements OnBackPressedDispatcherOwner {
        /**
         * The fallback runs only when no enabled callback is registered, and it finishes the
         * activity.
         */
        private final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(this::finish);

        @Override
        public OnBackPressedDispatcher getOnBackPressedDispatcher() {
            return dispatcher;
        }

        @Override
        public void onBackPressed() {
            // Sends the platform back press through the dispatcher instead of finishing directly.
            dispatcher.onBackPressed();
        }
    }

    public static T3WorkspaceNavigationView attach(HostActivity activity, ViewEventListener listener) {
        // The React context is told the activity is resumed before the AppContext is built on it,
        // so the view's context has a current activity.
        ReactApplicationContext reactContext = new ReactApplicationContext(activity.getApplicationContext());
        reactContext.onHostResume(activity);
        AppContext appContext = new AppContext(reactContext);
        T3WorkspaceNavigationView view = new T3WorkspaceNavigationView(activity, appContext);
        view.setEventListener(listener);
        activity.setContentView(view);
        // Idling runs the posted composition, so the tree exists before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    public static Node root(T3WorkspaceNavigationView view) {
        // Expects the view's first child to be a ComposeView and returns its node tree.
        return ((ComposeView) view.getChildAt(0)).getRoot();
    }

    /** The first clickable node of the view's tree that shows or describes label within itself. */
    public static Node clickable(T3WorkspaceNavigationView view, String label) {
        // Keeps the first node with a click handler whose nodes from all() include one whose
        // content description or text equals label; returns null when none matches.
        return root(view).all().stream()
                .filter(n -> n.getOnClick() != null && n.all().stream()
                        .anyMatch(d -> label.equals(d.getContentDescription()) || label.equals(d.getText())))
                .findFirst().orElse(null);
    }

    /**
     * Prints the tree depth first, indenting two spaces per level.
     */
    private static void print(Node node, String indent) {
        System.out.println(indent + node);
        node.getChildren().forEach(child -> print(child, indent + "  "));
    }

    private static void click(T3WorkspaceNavigationView view, String label) {
        System.out.println("click " + label);
        clickable(view, label).click();
    }

    static void run() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        T3WorkspaceNavigationView view =
                attach(activity, (name, payload) -> System.out.println("  event " + name + " " + payload));
        // Five tabs, a title only for threads, and issues selected; the printed tree shows the
        // labels the view uses for the other tabs.
        view.setTabs(List.of("threads", "pullRequests", "issues", "workflows", "settings"));
        view.setTabTitles(Map.of("threads", "Threads"));
        view.setSelectedTab("issues");
        print(root(view), "");
        click(view, "Pulls");

        // Floating mode with an expanded title for workflows, which the next click looks up.
        view.setFloating(true);
        view.setExpandedTabTitles(Map.of("workflows", "All workflows"));
        click(view, "All workflows");

        // Rail mode with threads selected and the new action enabled; the final line prints what
        // clickable finds after the back press, or null if nothing matches.
        view.setRail(true);
        view.setSelectedTab("threads");
        view.setNewEnabled(true);
        click(view, "Expand navigation rail");
        print(root(view), "");
        click(view, "New thread");
        click(view, "Expand navigation rail");
        System.out.println("back");
        activity.onBackPressed();
        System.out.println("rail button: " + clickable(view, "Expand navigation rail"));
    }
}
