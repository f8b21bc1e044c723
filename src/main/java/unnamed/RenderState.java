/*
 * An empty final class with no state, passed to Renderer.collect.
 */
package unnamed;

public final class RenderState {
}
