/*
 * Robolectric tests drive a T3WorkspaceNavigationView attached to a host activity, recording each
 * dispatched event as "name payload" in events. Helpers search the view's semantics node tree by
 * role, kind and label, and assertRail checks the rail's toggle description, scrim presence,
 * column width, Chats item width and label alpha together. The cases cover the bottom bar,
 * floating tabs, the expanding rail with back handling, the new-thread button, a narrow container
 * and reattachment.
 */
package expo.modules.t3nativecontrols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.compose.runtime.Node;
import androidx.compose.ui.semantics.Role;

import example.NavigationExample;
import example.NavigationExample.HostActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class T3WorkspaceNavigationViewTest {
    private static final String CLOSED = "onOverlayChange {presented=false}";
    private static final String OPEN = "onOverlayChange {presented=true}";
    private final List<String> events = new ArrayList<>();
    private HostActivity activity;
    private T3WorkspaceNavigationView view;

    @Before
    public void attach() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Name and payload join with one space, so assertions compare strings such as
        // "onTabSelected {tab=pullRequests}".
        view = NavigationExample.attach(activity, (name, payload) -> events.add(name + " " + payload));
    }

    private <T> List<T> tabs(Function<Node, T> property) {
        return NavigationExample.root(view).all().stream()
                .filter(n -> n.getRole() == Role.Tab).map(property).collect(Collectors.toList());
    }

    /**
     * Returns the first node of the kind whose text or content description equals label, any node
     * of that kind when label is null, or null when none matches.
     */
    private Node node(String kind, String label) {
        return NavigationExample.root(view).all().stream()
                .filter(n -> n.getKind().equals(kind)
                        && (label == null || label.equals(n.getText()) || label.equals(n.getContentDescription())))
                .findFirst().orElse(null);
    }

    private void toggleRail() {
        NavigationExample.clickable(view, "Expand navigation rail").click();
    }

    /**
     * Every float compares with zero tolerance, so sizes and alpha must match exactly.
     */
    private void assertRail(String button, boolean scrim, float width, float itemWidth, float labelAlpha) {
        assertEquals(button, node("IconButton", null).getContentDescription());
        assertEquals(scrim, node("Surface", "Close navigation rail") != null);
        assertEquals(width, node("Column", null).getWidth(), 0f);
        assertEquals(itemWidth, node("Box", "Chats").getWidth(), 0f);
        assertEquals(labelAlpha, node("Text", "Chats").getAlpha(), 0f);
    }

    @Test
    public void bottomBarShowsOneItemPerTabAndDispatchesTheClickedTab() {
        // The expected labels show "usage" taking its override "Costs" while the other five keys
        // keep default titles; clicking index 1 dispatches the key pullRequests, not the label.
        view.setTabs(List.of("threads", "pullRequests", "issues", "usage", "workflows", "settings"));
        view.setTabTitles(Map.of("usage", "Costs"));
        view.setSelectedTab("issues");
        assertEquals(List.of("Chats", "Pulls", "Issues", "Costs", "Workflows", "Settings"),
                tabs(t -> t.getChildren().get(1).getText()));
        assertEquals(List.of(false, false, true, false, false, false), tabs(Node::getSelected));
        tabs(t -> t).get(1).click();
        assertEquals(List.of("onTabSelected {tab=pullRequests}"), events);
    }

    @Test
    public void floatingTabsAreDescribedByExpandedTitlesAndDispatchTheClickedTab() {
        view.setFloating(true);
        view.setTabTitles(Map.of("usage", "Costs"));
        view.setExpandedTabTitles(Map.of("issues", "All issues"));
        view.setSelectedTab("usage");
        // Descriptions prefer the expanded title, then the tab title, then a default, as "All
        // issues", "Costs" and "Pull requests" show; five tabs appear since setTabs is never
        // called.
        assertEquals(List.of("Chats", "Pull requests", "All issues", "Costs", "Settings"),
                tabs(Node::getContentDescription));
        assertEquals(List.of(false, false, false, true, false), tabs(Node::getSelected));
        tabs(t -> t).get(2).click();
        assertEquals(List.of("onTabSelected {tab=issues}"), events);
    }

    @Test
    public void railExpandsFromItsButtonAndBackClosesItOnlyWhileOpen() {
        view.setRail(true);
        // Collapsed, the rail is 72 wide with 48-wide items, hidden labels and no scrim; expanded
        // it is 240 wide with 216-wide items, full label alpha and a scrim.
        assertRail("Expand navigation rail", false, 72f, 48f, 0f);
        toggleRail();
        assertRail("Collapse navigation rail", true, 240f, 216f, 1f);
        // The first back press only closes the open rail, so the activity keeps running; the
        // second, with the rail closed, finishes it.
        activity.onBackPressed();
        assertRail("Expand navigation rail", false, 72f, 48f, 0f);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // setRail records an initial CLOSED before the toggle's OPEN and the back press's CLOSED.
        assertEquals(List.of(CLOSED, OPEN, CLOSED), events);
    }

    @Test
    public void railItemsAndScrimCloseTheRail() {
        view.setRail(true);
        toggleRail();
        node("Box", "Pull requests").click();
        toggleRail();
        node("Surface", "Close navigation rail").click();
        // A rail item click records its tab selection and then closes the rail; the scrim click
        // closes it as well.
        assertEquals(List.of(CLOSED, OPEN, "onTabSelected {tab=pullRequests}", CLOSED, OPEN, CLOSED), events);
    }

    @Test
    public void newThreadShowsOnlyOnTheThreadsTabAndOnlyWorksWhenEnabled() {
        view.setRail(true);
        Node button = node("Surface", "New thread");
        // Disabled, the button shows at alpha 0.4 and the click below records no event.
        assertFalse(button.getEnabled());
        assertEquals(0.4f, button.getAlpha(), 0f);
        button.click();
        view.setNewEnabled(true);
        toggleRail();
        node("Surface", "New thread").click();
        assertEquals(List.of(CLOSED, OPEN, "onNewThread {}", CLOSED), events);
        view.setSelectedTab("issues");
        // Selecting a tab other than threads removes the button from the tree.
        assertNull(node("Surface", "New thread"));
    }

    @Test
    public void railOnANarrowContainerOpensWithoutExpanding() {
        view.getLayoutParams().width = 200;
        view.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        view.setRail(true);
        toggleRail();
        // On a 200-wide container the rail opens, as the button text and the OPEN event show, yet
        // keeps collapsed widths and shows no scrim.
        assertRail("Collapse navigation rail", false, 72f, 48f, 0f);
        assertEquals(List.of(CLOSED, OPEN), events);
    }

    @Test
    public void railStartsClosedAgainAfterTheViewIsReattached() {
        view.setRail(true);
        toggleRail();
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
        parent.addView(view);
        // Removing and re-adding the view records one CLOSED and leaves the rail collapsed, so a
        // single back press finishes the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertRail("Expand navigation rail", false, 72f, 48f, 0f);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(List.of(CLOSED, OPEN, CLOSED), events);
    }
}
