/*
 * Converts an offset into its transformed counterpart through its single method.
 */
package unnamed;

public interface OffsetMap {
    int toTransformed(int offset);
}
