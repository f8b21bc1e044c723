/*
 * Tests three rendering internals by building their inputs directly and checking what they record.
 * A composable lambda emits a block into a recording composer. A frame draw action paints a
 * resolved colour over an area. A group renderer's createRenderable bundles the arguments it was
 * given. Each test reads its results back from a recording composer, a recording canvas, or the
 * renderable's fields.
 */
package unnamed;

import static org.junit.Assert.*;
import android.graphics.*;
import java.util.*;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeInternalsTest {
    @Test
    public void eachKindComposesItsBlockWithItsFields() {
        LayoutModifier modifier = new LayoutModifier() {};
        ShapeSpec shape = new ShapeSpec() {};
        ColorSet colors = new ColorSet(1L, 2L);
        ComposerHandle composer = new ComposerHandle();
        // The two constructors take the spacing floats and the shape in different orders. The
        // assertions below expect the first to emit role primary with spacing 3,4 and the second
        // role secondary with spacing 7,8.
        ComposableLambda primary = new ComposableLambda(modifier, shape, 3f, 4f, colors, true, 5f, 6f, new TypographySpec(), new ColorSchemeSpec(), 0);
        ComposableLambda secondary = new ComposableLambda(modifier, 7f, shape, 8f, colors, false, 5f, 6f, new TypographySpec(), new ColorSchemeSpec(), 0);

        // Each invoke appends one map to composer.emitted, so index 0 and index 1 follow the order
        // of these two calls.
        assertSame(Unit.INSTANCE, primary.invoke(composer, 0));
        secondary.invoke(composer, 0);
        Map<String, Object> first = composer.emitted.get(0);
        Map<String, Object> second = composer.emitted.get(1);
        assertEquals("primary", first.get("role"));
        assertArrayEquals(new float[] {3f, 4f}, (float[]) first.get("spacing"), 0f);
        // The container colour comes from the ColorSet: the primary block takes its 1L and the
        // secondary block its 2L.
        assertEquals(1L, first.get("containerColor"));
        assertEquals("secondary", second.get("role"));
        assertArrayEquals(new float[] {7f, 8f}, (float[]) second.get("spacing"), 0f);
        assertEquals(2L, second.get("containerColor"));
        // The changed argument of 0 is not recorded as given: the emitted block holds 0x10000009.
        assertEquals(0x10000009, first.get("changed"));
    }

    @Test
    public void everyKindPaintsTheResolvedColourOnTheArea() {
        List<Object> drawn = new ArrayList<>();
        // Each drawRect call appends the rect and then the paint's int colour, so drawn alternates
        // area and colour.
        DrawTarget target = new DrawTarget(new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                drawn.add(rect);
                drawn.add(paint.getColor());
            }
        });
        // The colours are passed packed as longs, yet the paint colour is compared with plain ARGB
        // ints below, so the action converts them back before painting.
        ColorSource source = new ColorSource(Color.pack(Color.RED), Color.pack(Color.GREEN), Color.pack(Color.BLUE), Color.pack(Color.GRAY));
        RectF area = new RectF(0, 0, 4, 2);
        // Kinds 0, 1 and 2 get the flag true, false and true. The expected colours RED, BLUE, RED
        // show that kinds 0 and 2 paint the source's first colour and kind 1 paints its third.
        for (int kind = 0; kind < 3; kind++) {
            new FrameDrawAction(source, kind != 1, kind).invoke(target, new ColorMap(area));
        }
        assertEquals(List.of(area, Color.RED, area, Color.BLUE, area, Color.RED), drawn);
    }

    /**
     * The renderer is abstract, so an empty anonymous subclass is enough to reach its concrete
     * methods.
     */
    private final AbstractGroupRenderer renderer = new AbstractGroupRenderer(new Config(), new Options()) {};

    @Test
    public void renderableCarriesItsPartsAndNothingIsCollectedOrLaidOut() {
        Scope scope = new Scope();
        ArrayList root = new ArrayList();
        List content = List.of();
        Renderable renderable = renderer.createRenderable(new RenderContext(), root, scope, content);
        assertSame(scope, renderable.scope);
        assertSame(content, renderable.content);
        assertSame(root, renderable.root);
        assertTrue(renderable.children.isEmpty());
        // A null RenderContext is rejected with a NullPointerException rather than stored.
        assertThrows(NullPointerException.class, () -> renderer.createRenderable(null, root, scope, content));

        ArrayList layerPath = new ArrayList(List.of("layer"));
        // collect leaves the path list exactly as it was, and no layout exists afterwards.
        renderer.collect(new RenderState(), layerPath);
        assertEquals(List.of("layer"), layerPath);
        assertNull(renderer.getLayout());
    }
}
