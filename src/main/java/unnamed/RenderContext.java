/*
 * An empty final class with no state, passed to Renderer.createRenderable.
 */
package unnamed;

public final class RenderContext {
}
