/*
 * Holds one shared empty FieldList backed by an immutable empty list.
 */
package unnamed;

import java.util.Collections;

public final class ProtoLists {
    public static final FieldList EMPTY = new FieldList<>(Collections.emptyList());

    private ProtoLists() {}
}
