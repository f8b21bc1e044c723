/*
 * Exposes one current, untyped value through getValue.
 */
package unnamed;

public interface ReadableState {
    Object getValue();
}
