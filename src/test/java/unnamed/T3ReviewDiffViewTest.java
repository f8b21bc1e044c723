/*
 * Drives one diff view through the native call dispatcher under Robolectric. Rows and tokens go in
 * through dispatcher indexes 16 to 20, always with the view as the first argument. Each assertion
 * then pins what the last call did to the view's rows, tokens, layout request flag, scroll offset
 * or renderer cache.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import expo.modules.kotlin.AppContext;
import expo.modules.t3reviewdiff.T3ReviewDiffView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class T3ReviewDiffViewTest {
    private static final String ROWS = "["
            + "{\"type\":\"file\",\"key\":\"f1\",\"text\":\"src/a.ts\"},"
            + "{\"type\":\"hunk\",\"key\":\"h1\",\"text\":\"\",\"header\":\"@@ -1,2 +1,2 @@\"},"
            + "{\"type\":\"line\",\"key\":\"l1\",\"text\":\"const a = 1;\",\"plain\":true,\"overflowStart\":null},"
            + "{\"type\":\"file\",\"key\":\"f2\",\"text\":\"src/b.ts\"},"
            + "{\"type\":\"line\",\"key\":\"l2\",\"text\":\"let longer = 'value';\",\"overflowStart\":4}]";
    private static final String TOKENS = "{\"l1\":[{\"text\":\"const\",\"style\":2,\"color\":\"#cf222e\"},"
            + "{\"text\":\" a = 1;\",\"color\":null}]}";

    /**
     * Builds a dispatcher for the given index and hands the argument straight through; every call
     * in the test goes this way.
     */
    private static Object call(int index, Object argument) {
        return new NativeCallDispatcher(index).invoke(argument);
    }

    @Test
    public void keepsRowsAndTokensMeasuresScrollsAndCleansUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        T3ReviewDiffView view = new T3ReviewDiffView(activity, new AppContext(null));
        call(16, new Object[] {view, ROWS, "review-1"});
        call(17, new Object[] {view, TOKENS});
        assertEquals(5, view.getRows().size());
        // The hex colour becomes an opaque ARGB int (0xFFCF222E), a null colour stays null, and a
        // token with no style gets style 0.
        assertEquals(List.of(new DiffLine("const", 2, 0xFFCF222E), new DiffLine(" a = 1;", 0, null)), view.getTokens().get("l1"));

        view.measure(0, View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        // A width spec of 0 is unspecified, so the width follows the content: 24 + 4 * 2 + 21
        // characters of the longest row gives 53.
        assertEquals((int) Math.ceil(24 + 4 * 2 + "let longer = 'value';".length()), view.getMeasuredWidth());
        view.layout(0, 0, 20, 40);
        view.draw(new Canvas(Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888)));
        call(17, new Object[] {view, TOKENS.replace("cf222e", "0550ae")});
        // A token set that only changes a colour must not request layout, while clearing the
        // tokens with "{}" must.
        assertFalse(view.isLayoutRequested());
        call(17, new Object[] {view, "{}"});
        assertTrue(view.isLayoutRequested());

        int rowHeight = view.getRowHeight();
        call(18, new Object[] {view, "src/b.ts", false});
        // src/b.ts is the fourth row (f1, h1, l1, f2), so jumping to it scrolls three rows down;
        // an unknown path leaves the offset unchanged.
        assertEquals(3 * rowHeight, view.getScrollY());
        call(18, new Object[] {view, "missing.ts", false});
        assertEquals(3 * rowHeight, view.getScrollY());
        call(19, new Object[] {view, false});
        assertEquals(0, view.getScrollY());
        call(18, new Object[] {view, "src/b.ts", true});
        // Moving the clock a second ahead lets the animated jump finish in one computeScroll.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000);
        view.computeScroll();
        assertEquals(3 * rowHeight, view.getScrollY());

        call(16, new Object[] {view, ROWS, "review-1"});
        assertEquals(3 * rowHeight, view.getScrollY());
        // Resending rows under the same key keeps the offset; a new key resets it to the top and
        // drops the tokens.
        call(16, new Object[] {view, ROWS, "review-2"});
        assertEquals(0, view.getScrollY());
        assertTrue(view.getTokens().isEmpty());

        call(20, view);
        assertTrue(view.getRows().isEmpty());
        assertTrue(view.getRenderer().widthCache.isEmpty());
    }
}
