/*
 * Immutable wrapper for one integer drop code.
 */
package unnamed;

public final class DropReason {
    public final int code;

    public DropReason(int code) {
        this.code = code;
    }
}
