package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AbstractGroupRendererTest {
    private final AbstractGroupRenderer renderer = new AbstractGroupRenderer(new Config(), new Options()) {};

    @Test
    public void renderableCarriesItsPartsAndNothingIsCollectedOrLaidOut() {
        Scope scope = new Scope();
        ArrayList root = new ArrayList(List.of("root"));
        List content = List.of("content");
        Renderable renderable = renderer.createRenderable(new RenderContext(), root, scope, content);
        assertSame(scope, renderable.scope);
        assertSame(content, renderable.content);
        assertSame(root, renderable.root);
        assertTrue(renderable.children.isEmpty());
        assertThrows(NullPointerException.class, () -> renderer.createRenderable(null, root, scope, content));

        ArrayList layerPath = new ArrayList(List.of("layer"));
        renderer.collect(new RenderState(), layerPath);
        assertEquals(List.of("layer"), layerPath);
        assertThrows(NullPointerException.class, () -> renderer.collect(null, layerPath));
        assertNull(renderer.getLayout());
    }
}
