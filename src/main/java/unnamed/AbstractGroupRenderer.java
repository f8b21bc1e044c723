/*
 * Base renderer for groups whose hooks do almost nothing: collect only null-checks its state,
 * getLayout returns null, and createRenderable wraps the container scope, content and root into a
 * new Renderable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class AbstractGroupRenderer extends Renderer {
    @Override
    public void collect(RenderState renderState, ArrayList layerPath) {
        // Only forces a NullPointerException when renderState is null.
        renderState.getClass();
    }

    @Override
    public final Renderable createRenderable(
            RenderContext ctx, ArrayList root, Scope containerScope, List content) {
        ctx.getClass();
        // The last argument is always EmptyList.INSTANCE; ctx is only null-checked.
        return new Renderable(containerScope, content, root, EmptyList.INSTANCE);
    }

    @Override
    public final Layout getLayout() {
        return null;
    }

    public AbstractGroupRenderer(Config config, Options options) {
        super(config, options);
    }
}
