/*
 * A growable array of primitive longs that starts with room for 16 values.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {
    private long[] items = new long[16];
    public int size;

    public long get(int index) {
        return items[index];
    }

    public void set(int index, long value) {
        items[index] = value;
    }

    public void add(long value) {
        if (size == items.length) {
            // Capacity doubles whenever the array is full, so the 17th add grows the array from 16
            // to 32.
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = value;
    }
}
