/*
 * A node that owns a mutable child list; getChildren returns that live list, not a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ParentNode extends Node {
    private final List<Node> children = new ArrayList<>();

    public List<Node> getChildren() {
        return children;
    }
}
