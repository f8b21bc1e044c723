/*
 * Stores ranges as four-long entries in one flat list, with a parallel list of payloads. Each
 * entry's offset in that list serves as its handle. Removing an entry only sets its deleted bit,
 * so handles stay valid and count does not go down.
 */
package unnamed;

import java.util.ArrayList;

/** Entries of four longs (flags, start, end, unused); the first entry is a header. */
public final class RangeTable {
    public final LongList packed = new LongList();
    public final ArrayList values = new ArrayList();
    public int count;
    public int removed;

    public RangeTable() {
        add(null, 0, 0);
        // The header entry is added like any other, so count is reset to keep it from being
        // counted.
        count = 0;
    }

    public int add(Object payload, int start, int end) {
        packed.add(0L);
        packed.add(start);
        packed.add(end);
        packed.add(0L);
        values.add(payload);
        count++;
        // Handles are multiples of four; the first add after the header returns 4.
        return packed.size - 4;
    }

    public void remove(int index) {
        packed.set(index, packed.get(index) | RangeBits.DELETED);
        removed++;
    }

    public long rangeAt(int index) {
        // Rebuilds start << 32 | end, the layout that RangePacking.start reads back.
        return packed.get(index + 1) << 32 | packed.get(index + 2);
    }
}
