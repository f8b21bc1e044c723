/*
 * ParentNode subclass whose local name is fixed at construction and read through getLocalName.
 */
package unnamed;

public final class ElementNode extends ParentNode {
    private final String localName;

    public ElementNode(String localName) {
        this.localName = localName;
    }

    public String getLocalName() {
        return localName;
    }
}
