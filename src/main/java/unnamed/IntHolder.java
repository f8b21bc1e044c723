/*
 * A mutable int box whose field starts at 0.
 */
package unnamed;

public final class IntHolder {
    public int value;
}
