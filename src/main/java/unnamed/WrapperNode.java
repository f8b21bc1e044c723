/*
 * Marks a NodeBase with NodeMarker, passing its target straight to the superclass.
 */
package unnamed;

public final class WrapperNode extends NodeBase implements NodeMarker {
    public WrapperNode(NodeTarget target) {
        super(target);
    }
}
