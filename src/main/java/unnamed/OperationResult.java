/*
 * Wraps one untyped value, fixed at construction, which callers must cast.
 */
package unnamed;

public final class OperationResult {
    public final Object value;

    public OperationResult(Object value) {
        this.value = value;
    }
}
