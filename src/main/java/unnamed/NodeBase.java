/*
 * A base type whose target is fixed once at construction and never reassigned.
 */
package unnamed;

public abstract class NodeBase {
    public final NodeTarget target;

    protected NodeBase(NodeTarget target) {
        this.target = target;
    }
}
