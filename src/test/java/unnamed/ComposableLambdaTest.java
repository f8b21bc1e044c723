package unnamed;

import static org.junit.Assert.*;

import java.util.Map;

import kotlin.Unit;
import org.junit.Test;

public class ComposableLambdaTest {
    private final LayoutModifier modifier = new LayoutModifier() {};
    private final ShapeSpec shape = new ShapeSpec() {};
    private final ColorSet colors = new ColorSet(1L, 2L);

    @Test
    public void eachKindComposesItsBlockWithItsFields() {
        ComposerHandle composer = new ComposerHandle();
        ComposableLambda primary = new ComposableLambda(modifier, shape, 3f, 4f, colors, true, 5f, 6f, new TypographySpec(), new ColorSchemeSpec(), 0);
        ComposableLambda secondary = new ComposableLambda(modifier, 7f, shape, 8f, colors, false, 5f, 6f, new TypographySpec(), new ColorSchemeSpec(), 0);

        assertSame(Unit.INSTANCE, primary.invoke(composer, 0));
        secondary.invoke(composer, 0);

        Map<String, Object> first = composer.emitted.get(0);
        Map<String, Object> second = composer.emitted.get(1);
        assertEquals("primary", first.get("role"));
        assertArrayEquals(new float[] {3f, 4f}, (float[]) first.get("spacing"), 0f);
        assertEquals(1L, first.get("containerColor"));
        assertEquals("secondary", second.get("role"));
        assertArrayEquals(new float[] {7f, 8f}, (float[]) second.get("spacing"), 0f);
        assertEquals(2L, second.get("containerColor"));
        assertSame(shape, second.get("shape"));
        // The static flags of the tenth parameter (bits 28 and 29) are passed on as "same".
        assertEquals(0x10000009, first.get("changed"));
    }
}
