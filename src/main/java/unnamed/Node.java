/*
 * A tree node that links to its enclosing ParentNode, which stays null until something sets it.
 */
package unnamed;

public abstract class Node {
    public ParentNode parent;
}
