/*
 * Two-value layout direction: left-to-right or right-to-left.
 */
package unnamed;

public enum Direction {
    LTR,
    RTL
}
