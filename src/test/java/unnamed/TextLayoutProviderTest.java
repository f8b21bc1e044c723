/*
 * Checks the text layout provider across several behaviours. It builds layouts from paragraphs
 * whose spans were edited, and reuses results when only appearance changes. It also checks the
 * height of a wrapping field, text direction from locale digits, and layout sharing through a
 * layout cache. The layout helper builds a fresh paragraph and input on every call, so any reuse
 * seen comes from equal values, not shared objects.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class TextLayoutProviderTest {
    private final DensityInfo density = new DensityInfo(2f, 1f);
    private final FontResolver fonts = new FontResolver();
    private final StyleInput styleInput = new StyleInput(density, Direction.LTR, fonts, ConstraintsFactory.create(0, 10, 0, 1000));

    /**
     * The size is passed as raw float bits widened to long; all other fields are fixed, so styles
     * differ only in colour and size.
     */
    private static StyleSpec style(long color, float sizeSp) {
        return new StyleSpec(color, Float.floatToRawIntBits(sizeSp), null, null, null, 0L, 0L, null, null, 0, 0, 0L, 0, 0x7FFFC);
    }

    private LayoutResult layout(TextLayoutProvider provider, String text, StyleSpec style, boolean localeDigits) {
        Paragraph paragraph = new Paragraph(text, null, null, null);
        return provider.layout(new LayoutInput(() -> paragraph, style, true, true, localeDigits), styleInput);
    }

    @Test
    public void laysOutParagraphWithTrackedSpansAndWritesStateRecord() {
        RangeTable ranges = new RangeTable();
        RelativeSizeSpan big = new RelativeSizeSpan(2f);
        ranges.add(big, 0, 5);
        ranges.remove(ranges.add("deleted", 1, 2));
        ranges.add("shifted", 12, 16);
        Span own = new Span("own", 0, 1);
        Paragraph paragraph = new Paragraph("Hello brave new world", List.of(own),
                new DispatchInfo(new ChangeTracker(ranges, 6, 3, 1)), null);
        TextLayoutProvider provider = new TextLayoutProvider();
        // Inputs are set on the provider's state holders and read back through getValue, instead
        // of being passed to layout.
        provider.inputState.setValue(new LayoutInput(() -> paragraph, style(0L, 14f), false, true, false));
        provider.styleState.setValue(styleInput);

        List<Object> written = new ArrayList<>();
        // The observer records each state object written while getValue computes; only the
        // provider itself may appear.
        Snapshots.currentSnapshot().writeObserver = written::add;
        LayoutResult result = (LayoutResult) provider.getValue();
        Snapshots.currentSnapshot().writeObserver = null;

        // Expected spans: the provider's own span stays first and the size span at 0..5 is kept.
        // The removed range is gone. The range added at 12..16 returns at 10..14, moved back by 2,
        // which is the tracker's 3 minus its 1.
        assertEquals(List.of(own, new Span(big, 0, 5), new Span("shifted", 10, 14)), result.params.text.spans);
        // The upper 32 bits of the packed size equal 10, the value given to ConstraintsFactory.
        assertEquals(10, result.size >> 32);
        assertSame(result, ((CachedLayout) provider.getCurrentState()).result);
        assertEquals(List.of(provider), written);
    }

    @Test
    public void reusesCachedResultAndLayoutForAppearanceOnlyChange() {
        TextLayoutProvider provider = new TextLayoutProvider();
        LayoutResult first = layout(provider, "Hello", style(0L, 14f), false);
        assertSame(first, layout(provider, "Hello", style(0L, 14f), false));

        StyleSpec red = style(Color.pack(Color.RED), 14f);
        LayoutResult recoloured = layout(provider, "Hello", red, false);
        // A colour change keeps the same layout object inside a new result carrying the new style;
        // a new font size forces a new layout.
        assertSame(first.layout, recoloured.layout);
        assertSame(red, recoloured.params.style);
        assertNotSame(first.layout, layout(provider, "Hello", style(0L, 20f), false).layout);
    }

    /**
     * Native graphics mode gives real text measurement, so this text really wraps.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void singleLineFieldIsOneLineTallWhenItsTextWraps() {
        LayoutResult result = layout(new TextLayoutProvider(), "Hello wide world", style(0L, 14f), false);
        assertTrue(result.layout.lines.getLineCount() > 1);
        // Despite the wrapped lines, the lower 32 bits of the size equal the default one-line text
        // size for this style.
        assertEquals(DefaultTextSize.compute(style(0L, 14f), density, fonts) & 0xffffffffL, result.size & 0xffffffffL);
    }

    @Test
    public void directionFollowsTheLocaleDigits() {
        for (String tag : new String[] {"en-u-nu-nkoo", "en"}) {
            StyleSpec style = new StyleSpec(0L, 0L, null, null, null, 0L, 0L,
                    new LocaleSet(List.of(new LocaleItem(Locale.forLanguageTag(tag)))), null, 0, 0, 0L, 0, 0x7FF7F);
            // The tag with the -u-nu-nkoo numbering extension gives direction 2, plain English
            // gives 1.
            assertEquals(tag.equals("en") ? 1 : 2, layout(new TextLayoutProvider(), "12", style, true).params.style.textDirection);
        }
    }

    @Test
    public void sharedStoreHitsOnEqualLayoutAndMissesOnOtherTextOrStaleFonts() {
        LayoutCache lru = new LayoutCache(fonts, density, Direction.LTR);
        // This cache holds one entry, so laying out "Other" evicts "Hello" and the next "Hello" is
        // built anew.
        LayoutCache single = new LayoutCache(fonts, density, Direction.LTR, 1);
        LayoutResult a = layoutWith(lru, "Hello", 0L);
        assertSame(a.layout, layoutWith(lru, "Hello", Color.pack(Color.BLUE)).layout);
        LayoutResult b = layoutWith(single, "Hello", 0L);
        assertSame(b.layout, layoutWith(single, "Hello", 0L).layout);
        layoutWith(single, "Other", 0L);
        assertNotSame(b.layout, layoutWith(single, "Hello", 0L).layout);
        assertSame(a.layout, layoutWith(lru, "Hello", 0L).layout);

        // Registering a font makes earlier cached layouts stale, so the same text is laid out
        // again.
        fonts.register("serif-x", Typeface.SERIF);
        assertNotSame(a.layout, layoutWith(lru, "Hello", 0L).layout);
    }

    private LayoutResult layoutWith(LayoutCache cache, String text, long color) {
        TextLayoutProvider provider = new TextLayoutProvider();
        provider.resolverCache = cache;
        return layout(provider, text, style(color, 14f), false);
    }
}
