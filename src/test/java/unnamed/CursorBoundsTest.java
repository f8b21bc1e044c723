/*
 * Tests how HashTableUtil.updateCursorBounds reports a cursor rectangle through an InputSession.
 * Text is laid out with TextLayoutProvider in a 500 by 500 constraint. The shifted coordinates
 * move every x by 10, so each expected rect is a layout position plus 10 horizontally. A rect is
 * sent only when the session is the service's current session and the field is focused.
 */
package unnamed;

import static org.junit.Assert.*;
import android.graphics.RectF;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class CursorBoundsTest {
    private final DensityInfo density = new DensityInfo(1f, 1f);
    private final FontResolver fonts = new FontResolver();
    private final StyleSpec style = new StyleSpec(0L, 0L, null, null, null, 0L, 0L, null, null, 0, 0, 0L, 0, 0x7FFFF);
    private final TextMeasureConfig config = new TextMeasureConfig(style, density, fonts);
    /**
     * The position packs x as float bits in the high 32 bits and y in the low 32. Only x gets 10f
     * added, so the point (3, 5) becomes (13, 5).
     */
    private final Coordinates shifted = p -> (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (p >> 32)) + 10f) << 32 | p & 0xffffffffL;
    private final List<RectF> sent = new ArrayList<>();
    private final InputService service = new InputService();
    /**
     * Every rect the session forwards is collected in sent, in order.
     */
    private final InputSession session = new InputSession(service, sent::add);
    /**
     * layout() reads this field on each call, so a test can switch direction between layouts.
     */
    private Direction direction = Direction.LTR;

    private LayoutResult layout(String text) {
        Paragraph paragraph = new Paragraph(text, null, null, null);
        return new TextLayoutProvider().layout(new LayoutInput(() -> paragraph, style, false, true, false),
                new StyleInput(density, direction, fonts, ConstraintsFactory.create(0, 500, 0, 500)));
    }

    private void update(LayoutResult layout, long selection, boolean focused) {
        // The offset mapping is the identity, so selection offsets index the laid-out text
        // directly.
        HashTableUtil.updateCursorBounds(new EditorValue(selection), config, layout, shifted, session, focused,
                offset -> offset);
    }

    @Test
    public void focusedCursorRectGoesToTheCurrentSessionOnly() {
        LayoutResult layout = layout("Hello");
        RectF box = layout.boxAt(4);
        update(layout, 5, true);
        // With no current session set on the service, nothing is sent even while focused.
        assertTrue(sent.isEmpty());

        service.currentSession.set(session);
        // The session is now current, but an unfocused update still sends nothing.
        update(layout, 5, false);
        assertTrue(sent.isEmpty());
        update(layout, 5, true);
        // A cursor at offset 5, the end of "Hello", is reported as the box of character 4 moved
        // right by 10.
        assertEquals(new RectF(box.left + 10, box.top, box.right + 10, box.bottom), sent.get(0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rightToLeftCharacterBoxEndsWhereItsCursorStands() {
        direction = Direction.RTL;
        LayoutResult layout = layout("\u05e9\u05dc\u05d5\u05dd");
        service.currentSession.set(session);
        update(layout, 0, true);
        // In right-to-left text, the rect at offset 0 ends on the right at the cursor's primary
        // horizontal position for that offset.
        assertEquals(layout.layout.lines.getPrimaryHorizontal(0) + 10, sent.get(0).right, 0.01f);

        direction = Direction.LTR;
        LayoutResult mixed = layout("ab \u05e9\u05dc");
        // Offset 3 sits where "ab " meets the Hebrew run in a left-to-right paragraph. The rect's
        // right edge is expected at the line's right end.
        update(mixed, 3, true);
        assertEquals(mixed.layout.lines.getLineRight(0) + 10, sent.get(1).right, 0.01f);
    }

    @Test
    public void emptyTextUsesTheDefaultTextHeight() {
        service.currentSession.set(session);
        update(layout(""), 0, true);
        long defaultSize = DefaultTextSize.compute(style, density, fonts);
        // With no text, the rect is 1 wide starting at the shifted x of 10. Its height is the
        // default text size, narrowed from long to int.
        assertEquals(new RectF(10, 0, 11, (int) defaultSize), sent.get(0));
    }
}
