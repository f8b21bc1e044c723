/*
 * Decides a match by counting the parent's children, either all of them or only those with one
 * local name, and succeeds when exactly one is counted.
 */
package unnamed;

import java.util.List;

/**
 * A {@link SelectorMatcher} that matches an element that is the only child of its parent,
 * or the only child with the given local name.
 */
public final class OnlyOfTypeMatcher implements SelectorMatcher {
    public final boolean ofType;
    public final String localName;

    public OnlyOfTypeMatcher(boolean ofType, String localName) {
        this.ofType = ofType;
        this.localName = localName;
    }

    @Override
    public final boolean matches(ElementNode element) {
        // With ofType and no stored name, the element's own name is used; without ofType, a null
        // stored name counts every child. Example: for children a, b, a, testing b gives 1 for
        // only-of-type and 3 for only-child.
        String localName = this.ofType ? (this.localName != null ? this.localName : element.getLocalName()) : this.localName;
        // An element with no parent counts as the only child and matches.
        int siblingsCount = 1;
        ParentNode parent = element.parent;
        if (parent != null) {
            siblingsCount = 0;
            List<Node> children = parent.getChildren();
            for (Node child : children) {
                // Every child is cast to ElementNode, so the children list must hold elements
                // only.
                ElementNode sibling = (ElementNode) child;
                if (localName != null ? !sibling.getLocalName().equals(localName) : false) {
                    continue;
                }
                siblingsCount++;
            }
        }
        return siblingsCount == 1;
    }

    @Override
    public final String toString() {
        return (this.ofType ? Strings.concat("only-of-type <", this.localName, ">") : "only-child");
    }
}
