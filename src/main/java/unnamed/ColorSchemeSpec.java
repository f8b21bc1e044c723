/*
 * An empty class that ComposableBlocks passes along as a block's colour scheme.
 */
package unnamed;

public final class ColorSchemeSpec {
}
