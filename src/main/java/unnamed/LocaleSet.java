/*
 * An ordered set of locale items that compares by its list.
 */
package unnamed;

import java.util.List;

public final class LocaleSet {
    public final List items;

    public LocaleSet(List items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        // List equality is order-sensitive, so the same locales in a different order are not
        // equal.
        return other instanceof LocaleSet && items.equals(((LocaleSet) other).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
