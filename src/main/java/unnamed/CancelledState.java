/*
 * An empty class with no members; its instances carry meaning only through their type.
 */
package unnamed;

public final class CancelledState {
}
