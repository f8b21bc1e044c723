/*
 * A read-only List view that passes get and size to the list it wraps. That list is stored, not
 * copied, so later changes to it show through. The add and set methods inherited from AbstractList
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class FieldList<E> extends AbstractList<E> {
    private final List<E> items;

    public FieldList(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
