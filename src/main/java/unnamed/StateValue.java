/*
 * An empty abstract base; the snapshot helpers take and return it without reading it.
 */
package unnamed;

public abstract class StateValue {
}
