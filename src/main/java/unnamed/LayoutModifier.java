/*
 * An empty interface that declares no methods, so implementers gain no behavior from it.
 */
package unnamed;

public interface LayoutModifier {
}
