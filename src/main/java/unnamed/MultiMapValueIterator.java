/*
 * Iterates every value in a MultiValueMap whose backing map holds a Collection per key, following
 * the backing map's entry order and then each collection in turn. Mode 0 yields bare values; any
 * other mode yields KeyValuePair(key, value).
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MultiMapValueIterator implements Iterator {
    public Object currentKey;
    public Collection currentValues;
    public final MultiValueMap owner;
    public final int mode;
    public final Iterator outerIterator;
    public Iterator innerIterator;

    public MultiMapValueIterator(MultiValueMap multiMap, int mode) {
        this.mode = mode;
        this.owner = multiMap;
        Set entries = this.owner.backing.entrySet();
        this.outerIterator = entries.iterator();
        this.currentKey = null;
        this.currentValues = null;
        this.innerIterator = Collections.emptyIterator();
    }

    @Override
    public final boolean hasNext() {
        return this.outerIterator.hasNext() || this.innerIterator.hasNext();
    }

    @Override
    public final Object next() {
        // A new entry is opened only when the current collection is used up. The first call always
        // opens one, because innerIterator starts empty.
        if (!this.innerIterator.hasNext()) {
            Map.Entry outerEntry = (Map.Entry) this.outerIterator.next();
            this.currentKey = outerEntry.getKey();
            this.currentValues = (Collection) outerEntry.getValue();
            this.innerIterator = this.currentValues.iterator();
        }
        Object key = this.currentKey;
        Object value = this.innerIterator.next();
        switch (this.mode) {
            case 0: {
                return value;
            }
            default: {
                return new KeyValuePair(key, value);
            }
        }
    }

    @Override
    public final void remove() {
        this.innerIterator.remove();
        Collection collection = this.currentValues;
        Objects.requireNonNull(collection);
        // Removing a key's last value also removes the key. owner.size drops by one per removed
        // value, so it counts values, not keys.
        if (((Collection) collection).isEmpty()) {
            this.outerIterator.remove();
        }
        --this.owner.size;
    }
}
