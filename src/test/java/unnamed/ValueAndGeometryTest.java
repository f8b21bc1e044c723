/*
 * Unit tests for small value and geometry types. They cover rectangle arithmetic, unit vectors and
 * data-class equality, then curve and outline helpers and weight modifiers. They also check an
 * array-backed entry map, a multi-value map iterator, a child-type matcher, a value table, and
 * status-code and device constants. Each test builds its objects directly and checks them against
 * hand-worked numbers.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Path;
import android.graphics.RectF;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueAndGeometryTest {

    @Test
    public void mutableRectIntersectsOffsetsAndPrints() {
        MutableRect rect = new MutableRect(0f, 0f, 10f, 10f);
        // (0,0,10,10) intersected with (5,-5,20,4) keeps the overlap (5,0,10,4).
        rect.intersect(5f, -5f, 20f, 4f);
        assertEquals("[5.0 0.0 10.0 4.0]", rect.toString());
        assertFalse(rect.isEmpty());
        // The long packs x = 1 in its upper 32 bits and y = -2 in its lower, moving the rect to
        // (6,-2,11,2): left plus right is 17, top plus bottom 0.
        rect.offset(((long) Float.floatToIntBits(1f) << 32) | (Float.floatToIntBits(-2f) & 0xFFFFFFFFL));
        assertEquals(17f, rect.getHorizontalSum(), 0f);
        assertEquals(0f, rect.getVerticalSum(), 0f);
        // The rect spans x 6..11, which misses 20..30, so it becomes empty.
        rect.intersect(20f, -10f, 30f, 10f);
        assertTrue(rect.isEmpty());
        MutableRect empty = new MutableRect();
        empty.top = 1.25f;
        // Each side prints rounded to one decimal, so 1.25 shows as 1.3; the five-argument
        // constructor gives the default Object string form.
        assertEquals("MutableRect(0.0, 1.3, 0.0, 0.0)", empty.toString());
        assertTrue(new MutableRect(1f, 2f, 3f, 4f, 0f).toString().startsWith("unnamed.MutableRect@"));
    }

    @Test
    public void unitVectorsNormalizeAndNearZeroIsZero() {
        assertEquals(Math.sqrt(0.5), UnitVector2.DOWN_RIGHT.unitX, 1e-9);
        assertEquals(-Math.sqrt(0.5), UnitVector2.UP_LEFT.unitY, 1e-9);
        UnitVector2 tiny = new UnitVector2(0.05, 0.05);
        // A vector this short gets unit components of 0, while its length still keeps the true
        // value, about 0.0707.
        assertEquals(0.0, tiny.unitX, 0.0);
        assertEquals(Math.hypot(0.05, 0.05), tiny.length, 1e-12);
    }

    @Test
    public void videoStyleComparesAllFiveFields() {
        VideoStyle style = new VideoStyle(1f, 2f, 3f, Float.NaN, 255);
        assertEquals(style, new VideoStyle(1f, 2f, 3f, Float.NaN, 255));
        assertEquals(style.hashCode(), new VideoStyle(1f, 2f, 3f, Float.NaN, 255).hashCode());
        // The hash folds the five fields with multiplier 31 in order; Float.hashCode and equality
        // make NaN match NaN.
        int expected = (((Float.hashCode(1f) * 31 + Float.hashCode(2f)) * 31 + Float.hashCode(3f)) * 31 + Float.hashCode(Float.NaN)) * 31 + 255;
        assertEquals(expected, style.hashCode());
        for (VideoStyle other : Arrays.asList(new VideoStyle(9f, 2f, 3f, Float.NaN, 255), new VideoStyle(1f, 9f, 3f, Float.NaN, 255),
                new VideoStyle(1f, 2f, 9f, Float.NaN, 255), new VideoStyle(1f, 2f, 3f, 1f, 255), new VideoStyle(1f, 2f, 3f, Float.NaN, 0))) {
            assertNotEquals(style, other);
        }
        assertEquals("VideoStyle(marginTop=1.0, marginBottom=2.0, borderRadius=3.0, aspectRatio=NaN, backgroundColor=255)", style.toString());
    }

    @Test
    public void reflectiveQuadToIsAValue() {
        ReflectiveQuadTo quad = new ReflectiveQuadTo(1f, 2f);
        assertEquals(quad, new ReflectiveQuadTo(1f, 2f));
        assertNotEquals(quad, new ReflectiveQuadTo(1f, -2f));
        // The hash is x's hash times 31 plus y's.
        assertEquals(Float.hashCode(1f) * 31 + Float.hashCode(2f), quad.hashCode());
        assertEquals("ReflectiveQuadTo(x=1.02.0)", quad.toString());
    }

    @Test
    public void overshootCurveAndOutlinePath() {
        // Worked values: 0.5 with 1 gives 1.375, 2 with 1 gives 3, and a negative second argument
        // gives 0.
        assertEquals(1.375f, GeometryUtils.overshootCurve(0.5f, 1f), 1e-6f);
        assertEquals(3f, GeometryUtils.overshootCurve(2f, 1f), 1e-6f);
        assertEquals(0f, GeometryUtils.overshootCurve(0.5f, -1f), 0f);

        CurveList curves = new CurveList();
        curves.add(new CubicCurve(new float[] {0, 0, 10, 0, 20, 0, 20, 10}));
        curves.add(new CubicCurve(new float[] {20, 10, 20, 20, 10, 30, 0, 30}));
        Path path = GeometryUtils.toPath(new ShapeOutline(curves));
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // Exact bounds come from the end points (0,0), (20,10) and (0,30) of the two joined
        // cubics.
        assertEquals(new RectF(0, 0, 20, 30), bounds);
        GeometryUtils.toPath(new ShapeOutline(new CurveList())).computeBounds(bounds, true);
        assertTrue(bounds.isEmpty());
    }

    @Test
    public void weightsAreClampedOrRejectedAndCallbacksChain() {
        WeightedModifier weighted = (WeightedModifier) WeightModifiers.weighted(WeightModifiers.INSTANCE, 2f);
        assertTrue(weighted.fill);
        assertEquals(2f, weighted.weight, 0f);
        // An infinite weight is clamped to Float.MAX_VALUE; zero, negative and NaN weights throw.
        assertEquals(Float.MAX_VALUE, ((WeightedModifier) WeightModifiers.INSTANCE.createWeight(false, Float.POSITIVE_INFINITY)).weight, 0f);
        for (float bad : new float[] {0f, -1f, Float.NaN}) {
            try {
                WeightModifiers.INSTANCE.createWeight(true, bad);
                fail();
            } catch (IllegalArgumentException e) {
                assertEquals("invalid weight; must be greater than zero", e.getMessage());
            }
        }
        Callback callback = new Callback() {};
        ChainedModifier chained = (ChainedModifier) WeightModifiers.INSTANCE.withCallback(weighted, callback);
        assertSame(weighted, chained.outer);
        assertSame(callback, ((CallbackModifier) chained.inner).callback);
    }

    @Test
    public void entryArrayMapReplacesByIdentityAndAppendsInOrder() {
        // This key claims equality with everything, yet the second key gets its own entry, so keys
        // are matched by identity.
        Key first = new Key() {
            @Override
            public boolean equals(Object other) {
                return true;
            }
        };
        Key second = new Key();
        EntryArrayMap map = new EntryArrayMap();
        map.putEntry(first, "a");
        map.putEntry(second, "b");
        // Putting an existing key replaces its value in place and keeps insertion order.
        map.putEntry(first, "c");
        assertEquals(2, map.entries.length);
        assertArrayEquals(new Object[] {first, "c"}, map.entries[0]);
        assertArrayEquals(new Object[] {second, "b"}, map.entries[1]);
        assertEquals(0, EntryArrayMap.EMPTY.length);
    }

    @Test
    public void multiMapIteratesBothModesAndRemoves() {
        MultiValueMap map = new MultiValueMap();
        map.backing.put("a", new ArrayList<>(Arrays.asList(1, 2)));
        map.backing.put("b", new ArrayList<>(Arrays.asList(3)));
        // The count is set by hand to match the three values, because the backing map is filled
        // directly.
        map.size = 3;
        List<Object> values = new ArrayList<>();
        // Mode 0 yields bare values, a's before b's; mode 1 yields key-value pairs.
        new MultiMapValueIterator(map, 0).forEachRemaining(values::add);
        assertEquals(Arrays.asList(1, 2, 3), values);
        KeyValuePair pair = (KeyValuePair) new MultiMapValueIterator(map, 1).next();
        assertEquals("a", pair.key);
        assertEquals(1, pair.value);

        MultiMapValueIterator iterator = new MultiMapValueIterator(map, 0);
        iterator.next();
        // Removing a value keeps its key while its list still has values; removing the last drops
        // the key, and each removal lowers the count.
        iterator.remove();
        assertTrue(map.backing.containsKey("a"));
        iterator.next();
        iterator.remove();
        assertFalse(map.backing.containsKey("a"));
        assertEquals(1, map.size);
        assertFalse(new MultiMapValueIterator(new MultiValueMap(), 0).hasNext());
    }

    @Test
    public void onlyChildAndOnlyOfType() {
        ParentNode parent = new ParentNode();
        ElementNode div = new ElementNode("div");
        ElementNode span = new ElementNode("span");
        for (ElementNode child : new ElementNode[] {div, span, new ElementNode("div")}) {
            child.parent = parent;
            parent.getChildren().add(child);
        }
        // Among div, span, div, only span is alone of its type. With a tag name given, the count
        // is taken for that tag, so div passes as the only span.
        assertTrue(new OnlyOfTypeMatcher(true, null).matches(span));
        assertFalse(new OnlyOfTypeMatcher(true, null).matches(div));
        assertTrue(new OnlyOfTypeMatcher(true, "span").matches(div));
        assertFalse(new OnlyOfTypeMatcher(false, null).matches(span));
        // The only-child mode fails for span, which has siblings, and passes for a p with no
        // parent.
        assertTrue(new OnlyOfTypeMatcher(false, null).matches(new ElementNode("p")));
        assertEquals("only-of-type <span>", new OnlyOfTypeMatcher(true, "span").toString());
        assertEquals("only-child", new OnlyOfTypeMatcher(false, "span").toString());
    }

    @Test
    public void valueTableBuildsAndEvaluatesOrFalse() {
        assertSame(SharedKeyFunction.DEFAULT, ValueTable.pairSpecP.keyFunction);
        assertEquals(20, ((KeyFunction) ValueTable.specA.keyFunction).index);
        assertEquals(11, ValueTable.specZ.mode);
        MappingContext context = new MappingContext() {};
        List<Object> calls = new ArrayList<>();
        ContextMapper mapper = (ctx, value) -> {
            calls.add(ctx);
            return "x".equals(value) ? null : value + "!";
        };
        assertEquals("y!", ValueTable.evaluateOrFalse("y", mapper, context));
        // A null from the mapper becomes Boolean.FALSE; a null value gives FALSE without calling
        // the mapper, hence two calls.
        assertEquals(Boolean.FALSE, ValueTable.evaluateOrFalse("x", mapper, context));
        assertEquals(Boolean.FALSE, ValueTable.evaluateOrFalse(null, mapper, context));
        assertEquals(Arrays.asList(context, context), calls);
    }

    @Test
    public void retryableCodesAndDeviceSupport() {
        for (int code : new int[] {300, 301, 404, 405, 410, 414, 501}) {
            assertTrue(RetryableStatusCodes.RETRYABLE_CODES.contains(code));
        }
        assertFalse(RetryableStatusCodes.RETRYABLE_CODES.contains(500));
        assertEquals(7, RetryableStatusCodes.RETRYABLE_CODES.size());
        assertTrue(DeviceSupport.isAndroidOreoOrNewer());
        // The second timeout is two and a half times the first.
        assertEquals(DeviceSupport.timeouts[0].nanos * 5 / 2, DeviceSupport.timeouts[1].nanos);
    }
}
