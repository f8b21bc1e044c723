/*
 * An empty interface with no methods, used as the type of NodeBase.target.
 */
package unnamed;

public interface NodeTarget {
}
