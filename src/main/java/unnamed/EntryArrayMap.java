/*
 * Keeps key-value pairs as an array of two-element rows, with row[0] the key and row[1] the value,
 * found by linear search.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.List;

public final class EntryArrayMap {
    /**
     * A zero-row array with row width two, shared as the starting value of entries.
     */
    public static final Object[][] EMPTY;
    
    static {
        var fixedSized = new int[2];
        fixedSized[0] = 0;
        fixedSized[1] = 2;
        EMPTY = (Object[][]) Array.newInstance(Object.class, fixedSized);
    }

    public final NoOpTag sentinel = NoOpTag.INSTANCE;
    public List items;
    public Object[][] entries = EMPTY;

    // Replaces the value of an existing key, otherwise appends a new {key, value} row.
    public final void putEntry(Key key, Object value) {
        int keyIndex = -1;
        for (int i = 0; i < this.entries.length; i++) {
            // Keys are matched by identity, not by equals.
            if (key == this.entries[i][0]) {
                keyIndex = i;
                break;
            }
        }
        if (keyIndex == -1) {
            int length = this.entries.length;
            var fixedSized = new int[2];
            // Each new key copies every row into an array one row longer, so n inserts cost O(n²)
            // copies.
            fixedSized[0] = length + 1;
            fixedSized[1] = 2;
            Object[][] entries = (Object[][]) Array.newInstance(Object.class, fixedSized);
            System.arraycopy(this.entries, 0, entries, 0, length);
            this.entries = entries;
            keyIndex = this.entries.length - 1;
        }
        Object[] entry = new Object[2];
        entry[0] = key;
        entry[1] = value;
        this.entries[keyIndex] = entry;
    }
}
