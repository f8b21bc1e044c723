/*
 * Tests a compact hash table whose slot array is a byte[], short[] or int[] depending on capacity.
 * Entries read back unsigned, and mergeBits combines two ints under a mask. Bucket chains are kept
 * in entry ints, with hash bits above the mask and the next entry's index plus one inside it.
 */
package unnamed;

import static org.junit.Assert.*;
import java.util.*;
import org.junit.Test;

public class HashTableUtilTest {
    @Test
    public void storageIsSizedByPowerOfTwo() {
        // 256 slots fit in a byte[], while 512 need a short[] and 131072 an int[].
        assertEquals(256, ((byte[]) HashTableUtil.allocateStorage(256)).length);
        assertTrue(HashTableUtil.allocateStorage(512) instanceof short[]);
        assertTrue(HashTableUtil.allocateStorage(131072) instanceof int[]);
        // 1 and 3 fall outside the allowed powers of two, and 1 << 31 is negative as an int, so
        // all three are rejected with the same message format.
        for (int bad : new int[] {1, 3, 1 << 31}) {
            IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> HashTableUtil.allocateStorage(bad));
            assertEquals("must be power of 2 between 2^1 and 2^30: " + bad, error.getMessage());
        }
    }

    @Test
    public void entriesReadBackUnsigned() {
        for (int value : new int[] {255, 65535, -7}) {
            // Each value goes into the narrowest table that holds it: 255 in a byte table, 65535
            // in a short table, and -7 in an int table where it stays signed.
            Object table = HashTableUtil.allocateStorage(value == 255 ? 2 : value == -7 ? 131072 : 512);
            HashTableUtil.writeEntry(1, value, table);
            assertEquals(value, HashTableUtil.readEntry(1, table));
        }
        // Bits come from the second argument where the mask is set and from the first elsewhere:
        // high nibble 1010 from the first, low nibble 0101 from the second.
        assertEquals(0b1010_0101, HashTableUtil.mergeBits(0b1010_1010, 0b0101_0101, 0b0000_1111));
    }

    @Test
    public void findEntryIndexUnlinksFirstAndMiddleEntries() {
        // With a mask of 3 there are four slots, and keys are chosen so every hash lands in slot
        // 0, forcing one chain.
        int mask = 3;
        Object table = HashTableUtil.allocateStorage(4);
        List<Object> keys = new ArrayList<>();
        for (int k = 0; keys.size() < 3; k++) {
            if ((HashMixer.mix(k) & mask) == 0) {
                keys.add(k);
            }
        }
        int[] entries = new int[3];
        for (int i = 0; i < 3; i++) {
            // Each entry keeps its hash above the mask and the current head in its low bits. Slot
            // 0 then stores i + 1, so zero marks the chain's end.
            entries[i] = HashMixer.mix(keys.get(i)) & ~mask | HashTableUtil.readEntry(0, table);
            HashTableUtil.writeEntry(0, i + 1, table);
        }
        Object[] keyArray = keys.toArray();
        Object[] values = {"a", "b", "c"};

        // The key matches but the value "x" does not, so nothing is removed and -1 is returned.
        assertEquals(-1, HashTableUtil.findEntryIndex(keys.get(1), "x", mask, table, entries, keyArray, values));
        // The chain runs 2 -> 1 -> 0; unlinking the middle entry joins 2 to 0.
        assertEquals(1, HashTableUtil.findEntryIndex(keys.get(1), "b", mask, table, entries, keyArray, values));
        // After removing entry 1, entry 2's next link holds 1, pointing at entry 0.
        assertEquals(1, entries[2] & mask);
        // With no values array only keys are compared. Removing the head entry 2 moves slot 0 to
        // entry 0, stored as 1.
        assertEquals(2, HashTableUtil.findEntryIndex(keys.get(2), null, mask, table, entries, keyArray, null));
        assertEquals(1, HashTableUtil.readEntry(0, table));
        // Entry 1 is already unlinked, so a second lookup finds nothing.
        assertEquals(-1, HashTableUtil.findEntryIndex(keys.get(1), null, mask, table, entries, keyArray, null));
    }
}
