/*
 * Exercises DiffRenderer's width measurement, its segment-change check, its drawing helpers and
 * its typeface selection. Measurement takes the widest row and caches one width per row key,
 * reusing cached widths when the segments are unchanged. The tests read and set renderer fields
 * such as widthCache, lines, charWidth and textPaint directly. This lets them seed state and
 * observe side effects of a measure call, such as the paint colour left behind.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DiffRendererTest {
    private final DiffRenderer renderer = new DiffRenderer(RuntimeEnvironment.getApplication());

    /**
     * A line row carries an empty fourth field, a plain flag, and an optional offset where
     * overflow text starts.
     */
    private static DiffItem line(String key, String text, boolean plain, Integer overflowStart) {
        return new DiffItem("line", key, text, "", plain, overflowStart);
    }

    /**
     * Every test uses the same insets and padding, so the fixed 24 in the expected widths stays
     * constant while only the text part changes.
     */
    private static DiffSettings settings() {
        DiffSettings settings = new DiffSettings();
        settings.startInset = 8;
        settings.endInset = 8;
        settings.padding = 4;
        return settings;
    }

    @Test
    public void measuresWidestRowWithInsetsAndCachesPerKey() {
        DiffSettings settings = settings();
        DiffLine bold = seg("abcdef", 2);
        List<DiffItem> rows = List.of(new DiffItem("file", "f", "long-file-name.txt", "", false, null),
                line("plain", "0123456789", true, null), line("styled", "x", false, null),
                new DiffItem("hunk", "h", "ignored", "@@ -1 +1 @@", false, null));
        Map<String, List<DiffLine>> tokens = Map.of("styled", List.of(bold));
        int width = renderer.measureWidth(rows, tokens, settings);
        assertEquals(24 + 11, width);
        // The styled row's text is "x", but its cached width is 6, the width of its segment
        // "abcdef": segments replace the row text when measuring.
        CachedWidth styled = (CachedWidth) renderer.widthCache.get("styled");
        assertEquals(6f, styled.width, 0f);

        Map<?, ?> cache = renderer.widthCache;
        assertEquals(width, renderer.measureWidth(rows, tokens, settings));
        // Measuring again with equal inputs gives the same width and keeps the same cache map
        // instead of rebuilding it.
        assertSame(cache, renderer.widthCache);

        renderer.isMonospaceMeasured = true;
        renderer.charWidth = 9.5f;
        // Once a monospace width of 9.5 is known, the ten-character plain row measures 95. The
        // rows and tokens are copied here to show reuse depends on equal contents rather than the
        // same collection objects.
        assertEquals(24 + 95, renderer.measureWidth(new ArrayList<>(rows), new HashMap<>(tokens), settings));
        // A plain row is no longer cached once monospace width is used.
        assertFalse(renderer.widthCache.containsKey("plain"));
        // The styled row's segments compare equal, so its cached entry survives.
        assertSame(styled, renderer.widthCache.get("styled"));
        renderer.measureWidth(rows, Map.of("styled", List.of(seg("abcdef", 1))), settings);
        // Changing the segment style from 2 to 1 can change the width, so the entry is replaced.
        assertNotSame(styled, renderer.widthCache.get("styled"));

        DiffSettings skip = settings();
        skip.skipMeasure = true;
        assertEquals(0, renderer.measureWidth(rows, tokens, skip));
        // skipMeasure returns 0 and also empties the cache and clears lines, so the next normal
        // measure starts fresh.
        assertTrue(renderer.widthCache.isEmpty());
        assertNull(renderer.lines);
        renderer.measureWidth(rows, tokens, settings);
        assertFalse(renderer.widthCache.isEmpty());
    }

    @Test
    public void hunkWithoutHeaderMeasuresItsTextAndOverflowUsesItsColor() {
        renderer.measureWidth(List.of(new DiffItem("hunk", "h", "text", "", false, null)), Map.of(), settings());
        // A hunk with an empty header measures its own text; "text" gives 4.
        assertEquals(4f, ((CachedWidth) renderer.widthCache.get("h")).width, 0f);
        renderer.measureWidth(List.of(line("l", "abcdef", false, null)), Map.of("l", List.of(new DiffLine("abcdef", 0, Color.BLUE))), settings());
        // After measuring, textPaint keeps the colour of the last segment drawn.
        assertEquals(Color.BLUE, renderer.textPaint.getColor());
        renderer.measureWidth(List.of(line("l", "abcdef", false, 3)), Map.of(), settings());
        // A row with an overflow start of 3 leaves the paint in the theme's overflow colour. The
        // width cached for it still covers all six characters.
        assertEquals(renderer.theme.overflowTextColor, renderer.textPaint.getColor());
        assertEquals(6f, ((CachedWidth) renderer.widthCache.get("l")).width, 0f);
        // A line with a break measures as its widest piece, not its last.
        renderer.measureWidth(List.of(line("l", "abcdef\nxy", false, null)), Map.of(), settings());
        assertEquals(7f, ((CachedWidth) renderer.widthCache.get("l")).width, 0f);
    }

    private static DiffLine seg(String text, int style) {
        return new DiffLine(text, style, null);
    }

    private boolean changed(List<DiffLine> newSegments) {
        Map<String, List<DiffLine>> newMap = newSegments == null ? Map.of() : Map.of("k", newSegments);
        // The old map always holds segments "a" and "b" under key k. The result says whether
        // replacing them with the new list, or dropping the key, needs a new measure.
        return DiffRenderer.segmentsChanged(Map.of("k", List.of(seg("a", 0), seg("b", 0))), newMap, renderer, "k");
    }

    @Test
    public void segmentsChangedOnlyWhenTheWidthCanChange() {
        List<DiffLine> cd = List.of(seg("c", 0), seg("d", 0));
        List<DiffLine> abc = List.of(seg("abc", 0));
        // With no cached width, only a change in per-segment text lengths or in style 2 counts.
        // Same lengths with other letters, or a missing new entry, do not.
        assertFalse(changed(List.of(seg("a", 0), seg("b", 0))));
        assertFalse(changed(cd));
        assertTrue(changed(abc));
        assertFalse(changed(null));
        assertTrue(changed(List.of(seg("c", 2), seg("d", 0))));

        // Once k has a cached width, any text change or a missing entry counts as changed. A new
        // colour with style 4 on the same text does not.
        renderer.widthCache = Map.of("k", new CachedWidth(line("k", "ab", false, null), List.of(), 2f));
        assertTrue(changed(null));
        assertTrue(changed(abc));
        assertTrue(changed(cd));
        assertFalse(changed(List.of(new DiffLine("a", 4, Color.RED), seg("b", 0))));
    }

    private static String rounded(RectF rect) {
        // Rounding to whole pixels keeps the comparison free of float noise from path bounds.
        return String.format("[%.0f,%.0f][%.0f,%.0f]", rect.left, rect.top, rect.right, rect.bottom);
    }

    @Test
    public void drawsChevronsFadesAndPlacesButtons() {
        List<Object[]> drawn = new ArrayList<>();
        // The canvas records a path's bounds and paint style. For a rect it records the gradient's
        // two colours, read through reflection from the shader's mColorLongs field.
        Canvas canvas = new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                drawn.add(new Object[] {bounds, paint.getStyle()});
            }

            @Override
            public void drawRect(RectF rect, Paint paint) {
                long[] colors = ReflectionHelpers.getField((LinearGradient) paint.getShader(), "mColorLongs");
                drawn.add(new Object[] {Color.toArgb(colors[0]), Color.toArgb(colors[1])});
            }
        };
        RectF box = new RectF(0, 0, 100, 100);
        renderer.drawChevron(canvas, box, Color.GREEN, true);
        renderer.drawChevron(canvas, box, Color.GREEN, false);
        assertEquals("[40,28][60,72]", rounded((RectF) drawn.get(0)[0]));
        // In a 100 by 100 box, the first call's chevron spans 20 wide by 44 tall, while the second
        // spans 44 wide by 20 tall.
        assertEquals("[28,42][72,62]", rounded((RectF) drawn.get(1)[0]));
        assertEquals(Paint.Style.STROKE, drawn.get(0)[1]);

        renderer.drawFade(canvas, box, true);
        renderer.drawFade(canvas, box, false);
        // Masking with 0x00FFFFFF keeps the background's RGB and zeroes its alpha. The true fade
        // therefore runs from transparent to opaque background, and the false fade the reverse.
        int background = renderer.theme.backgroundColor, clear = background & 0x00FFFFFF;
        assertEquals(List.of(clear, background), List.of(drawn.get(2)));
        assertEquals(List.of(background, clear), List.of(drawn.get(3)));

        DiffSettings settings = settings();
        settings.buttonInset = 6;
        float d = renderer.density;
        // The trailing button is 20*d square, ends at 300 minus the 6 inset, and is centred on 50,
        // midway between top 40 and bottom 60.
        assertEquals(new RectF(300 - 6 - 20 * d, 50 - 10 * d, 294, 50 + 10 * d), renderer.trailingButtonRect(40, 60, 300, settings));
        assertEquals(new RectF(6, 50 - 10 * d, 6 + 20 * d, 50 + 10 * d), renderer.leadingButtonRect(40, 60, settings));
        // The second button starts 28*d after the leading one's left edge, which is its 20*d width
        // plus an 8*d gap.
        assertEquals(new RectF(6 + 28 * d, 50 - 10 * d, 6 + 48 * d, 50 + 10 * d), renderer.secondButtonRect(40, 60, settings));
    }

    @Test
    public void stylesPickFacesAndWeights() {
        DiffSettings settings = settings();
        TypefaceSet faces = renderer.typefaces;
        Paint paint = renderer.textPaint;
        // Style bits map to faces: 3 gives mono bold italic, 2 bold, 1 italic, and 4 adds
        // underline without changing the face.
        renderer.applyCodeStyle(Color.RED, 3, settings);
        assertSame(faces.monoBoldItalic, paint.getTypeface());
        renderer.applyCodeStyle(Color.RED, 2, settings);
        assertSame(faces.monoBold, paint.getTypeface());
        renderer.applyCodeStyle(Color.RED, 1 | 4, settings);
        assertSame(faces.monoItalic, paint.getTypeface());
        assertTrue(paint.isUnderlineText());
        renderer.applyCodeStyle(Color.RED, 0, settings);
        assertSame(faces.mono, paint.getTypeface());
        assertFalse(paint.isUnderlineText());
        // Returning to style 0 turns underline off again. The text size is 12 with these settings.
        assertEquals(12f, paint.getTextSize(), 0f);
        assertSame(faces, renderer.typefaces);

        // The family name "sans-serif" selects the sans face for hunk text.
        renderer.applyHunkStyle(Color.BLUE, 9f, "sans-serif");
        assertSame(faces.sans, paint.getTypeface());

        Paint ui = new Paint();
        // A "SemiBold" weight picks the bold UI face and "normal" the regular one, on the paint
        // passed in rather than textPaint.
        renderer.applyUiStyle(ui, Color.BLACK, 14f, "SemiBold");
        assertSame(faces.uiBold, ui.getTypeface());
        renderer.applyUiStyle(ui, Color.BLACK, 14f, "normal");
        assertSame(faces.ui, ui.getTypeface());

        settings.monoFontFamily = "NoSuchFace";
        // An unknown mono family makes updateTypefaces build a new set. Its mono face is
        // Typeface.DEFAULT, and textPaint is switched to it immediately.
        renderer.updateTypefaces(settings);
        assertNotSame(faces, renderer.typefaces);
        assertSame(Typeface.DEFAULT, renderer.typefaces.mono);
        assertSame(renderer.typefaces.mono, paint.getTypeface());
    }
}
