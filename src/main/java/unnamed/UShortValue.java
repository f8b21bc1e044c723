/*
 * Wraps one short in an immutable public field set at construction.
 */
package unnamed;

public final class UShortValue {
    public final short value;

    public UShortValue(short value) {
        this.value = value;
    }
}
