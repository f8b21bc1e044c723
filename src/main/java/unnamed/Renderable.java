/*
 * Groups a scope with content, root and children lists. The references are fixed at construction,
 * but the lists themselves stay mutable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Renderable {
    public final Scope scope;
    public final List content;
    public final ArrayList root;
    public final List children;

    public Renderable(Scope scope, List content, ArrayList root, List children) {
        this.scope = scope;
        this.content = content;
        this.root = root;
        this.children = children;
    }
}
