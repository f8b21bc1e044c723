package unnamed;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.text.style.RelativeSizeSpan;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextLayoutProviderTest {
    private final DensityInfo density = new DensityInfo(2f, 1f);
    private final FontResolver fonts = new FontResolver();
    private final StyleInput styleInput = new StyleInput(density, Direction.LTR, fonts, ConstraintsFactory.create(0, 300, 0, 1000));

    private static StyleSpec style(long color, float sizeSp) {
        return new StyleSpec(color, Float.floatToRawIntBits(sizeSp), null, null, null, 0L, 0L, null, null, 0, 0, 0L, 0, 0x7FFFC);
    }

    private static StyleSpec locales(String tag) {
        return new StyleSpec(0L, 0L, null, null, null, 0L, 0L,
                new LocaleSet(List.of(new LocaleItem(Locale.forLanguageTag(tag)))), null, 0, 0, 0L, 0, 0x7FF7F);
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
        provider.inputState.setValue(new LayoutInput(() -> paragraph, style(0L, 14f), false, true, false));
        provider.styleState.setValue(new StyleInput(density, Direction.LTR, fonts, ConstraintsFactory.create(0, 10, 0, 1000)));

        LayoutResult result = (LayoutResult) provider.getValue();

        assertEquals(Arrays.asList(own, new Span(big, 0, 5), new Span("shifted", 10, 14)), result.params.text.spans);
        assertEquals(Integer.MAX_VALUE, result.params.maxLines);
        assertEquals(10, result.size >> 32);
        assertTrue(result.layout.height > 0);
        assertEquals((int) Math.ceil(result.layout.height), (int) result.size);
        assertSame(result, ((CachedLayout) provider.getCurrentState()).result);
        assertTrue(Snapshots.currentSnapshot().modified.contains(provider));
    }

    @Test
    public void reusesCachedResultAndLayoutForAppearanceOnlyChange() {
        TextLayoutProvider provider = new TextLayoutProvider();
        Paragraph paragraph = new Paragraph("Hello", null, null, null);
        LayoutResult first = provider.layout(new LayoutInput(() -> paragraph, style(0L, 14f), true, true, false), styleInput);

        assertSame(first, provider.layout(new LayoutInput(() -> paragraph, style(0L, 14f), true, true, false), styleInput));
        assertEquals(1, first.params.maxLines);

        StyleSpec red = style(Color.pack(Color.RED), 14f);
        LayoutResult recoloured = provider.layout(new LayoutInput(() -> paragraph, red, true, true, false), styleInput);
        assertNotSame(first, recoloured);
        assertSame(first.layout, recoloured.layout);
        assertSame(red, recoloured.params.style);

        LayoutResult larger = provider.layout(new LayoutInput(() -> paragraph, style(0L, 20f), true, true, false), styleInput);
        assertNotSame(first.layout, larger.layout);
    }

    @Test
    public void directionFollowsTheLocaleDigits() {
        Paragraph paragraph = new Paragraph("123", null, null, null);
        LayoutResult nko = new TextLayoutProvider().layout(
                new LayoutInput(() -> paragraph, locales("en-u-nu-nkoo"), false, true, true), styleInput);
        LayoutResult latin = new TextLayoutProvider().layout(
                new LayoutInput(() -> paragraph, locales("en"), false, true, true), styleInput);
        assertEquals(2, nko.params.style.textDirection);
        assertEquals(1, latin.params.style.textDirection);
    }

    @Test
    public void sharedStoreHitsOnEqualLayoutAndMissesOnOtherTextOrStaleFonts() {
        LayoutCache lru = new LayoutCache(fonts, density, Direction.LTR);
        LayoutCache single = new LayoutCache(fonts, density, Direction.LTR, 1);
        LayoutResult a = layoutWith(lru, "Hello", 0L);
        assertSame(a.layout, layoutWith(lru, "Hello", Color.pack(Color.BLUE)).layout);
        LayoutResult b = layoutWith(single, "Hello", 0L);
        assertSame(b.layout, layoutWith(single, "Hello", 0L).layout);
        layoutWith(single, "Other", 0L);
        assertNotSame(b.layout, layoutWith(single, "Hello", 0L).layout);
        assertSame(a.layout, layoutWith(lru, "Hello", 0L).layout);

        fonts.register("serif-x", android.graphics.Typeface.SERIF);
        assertNotSame(a.layout, layoutWith(lru, "Hello", 0L).layout);
    }

    private LayoutResult layoutWith(LayoutCache cache, String text, long color) {
        TextLayoutProvider provider = new TextLayoutProvider();
        provider.resolverCache = cache;
        Paragraph paragraph = new Paragraph(text, null, null, null);
        return provider.layout(new LayoutInput(() -> paragraph, style(color, 14f), false, true, false), styleInput);
    }
}
