/*
 * A base for renderers that are given a Config and Options once at construction. Subclasses
 * collect with a render state and layer path, build a Renderable from root, container scope and
 * content, and report a Layout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Renderer {
    public final Config config;
    public final Options options;

    protected Renderer(Config config, Options options) {
        this.config = config;
        this.options = options;
    }

    public abstract void collect(RenderState renderState, ArrayList layerPath);

    public abstract Renderable createRenderable(RenderContext ctx, ArrayList root, Scope containerScope, List content);

    public abstract Layout getLayout();
}
