/*
 * Stores bucket heads for a chained hash table in the narrowest array type that fits the capacity,
 * and threads collision chains through a separate int entries array. Links stored in buckets and
 * entries are one-based, so 0 means empty or end of chain. Each entry packs the hash bits above
 * the mask together with the next link inside the mask, and mergeBits rewrites only the masked
 * part. findEntryIndex walks a chain and unlinks the match. The class also pushes a text cursor's
 * bounds to the active input session.
 */
package unnamed;

import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public abstract class HashTableUtil {
    public static Object allocateStorage(int n) {
        // Capacity must be a power of two from 2 to 2^30, so 12 fails because highestOneBit(12) is
        // 8. null is returned only if Failures.fail returns.
        boolean invalid = n < 2 || n > 1073741824 || Integer.highestOneBit(n) != n;
        if (invalid) {
            String message = Messages.format(n, "must be power of 2 between 2^1 and 2^30: ");
            Failures.fail(message);
            return null;
        }
        // For example, n = 200 gives a byte[200], n = 1024 gives a short[1024], and n = 100000
        // gives an int[100000].
        if (n <= 256) {
            return new byte[n];
        }
        if (n <= 65536) {
            return new short[n];
        }
        return new int[n];
    }

    public static int mergeBits(int bits, int newBits, int mask) {
        // Takes the bits inside mask from newBits and all other bits from bits. For example, bits
        // 0xAB, newBits 0x05 and mask 0x0F give 0xA5.
        return bits & ~mask | newBits & mask;
    }

    /**
     * Runs only when hasFocus is true. It takes the box of the character at the selection end
     * after mapping through offsetMap. At the end of the text it uses the previous character's
     * box, and for empty text a box 1 wide with the default text height. The box's top-left is
     * converted to root coordinates, and the rect goes to focusRect only if session is still the
     * service's current session.
     */
    public static void updateCursorBounds(EditorValue value, TextMeasureConfig config, LayoutResult layout, Coordinates coordinates, InputSession session, boolean hasFocus, OffsetMap offsetMap) {
        if (hasFocus) {
            int offset = offsetMap.toTransformed(TextRanges.end(value.selection));
            String sampleText = DefaultTextSize.sampleText;
            RectF box;
            if (offset < layout.params.text.text.length()) {
                box = layout.boxAt(offset);
            } else if (offset != 0) {
                offset--;
                box = layout.boxAt(offset);
            } else {
                long defaultSize = DefaultTextSize.compute(config.style, config.density, config.fontResolver);
                // The height comes from the low 32 bits of the packed size; it is cast to int and
                // then becomes a float rect coordinate.
                box = new RectF(0.0F, 0.0F, 1.0F, (int) (defaultSize & 0xffffffffL));
            }
            float top = box.top;
            float left = box.left;
            // Offsets are packed as two float bit patterns in one long
            long rootPosition = coordinates.toRoot((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
            float rootX = Float.intBitsToFloat((int) (rootPosition >> 32));
            float rootY = Float.intBitsToFloat((int) (rootPosition & 0xffffffffL));
            long rootXBits = Float.floatToRawIntBits(rootX);
            // Repacks the root position with x in the high 32 bits and y in the low 32 bits, the
            // layout RectMath.fromOffsetSize takes for both its arguments.
            long origin = Float.floatToRawIntBits(rootY) & 0xffffffffL | rootXBits << 32;
            float width = box.right - left;
            float height = box.bottom - top;
            RectF rect = RectMath.fromOffsetSize(origin, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL);
            // A session that has since been replaced does not receive the rect.
            if (Intrinsics.areEqual(session.service.currentSession.get(), session)) {
                session.platformService.focusRect(rect);
            }
        }
    }

    public static int readEntry(int index, Object table) {
        if (table instanceof byte[]) {
            // Masking reads entries as unsigned, so a stored byte -1 comes back as 255 and a short
            // -1 as 65535.
            return ((byte[]) table)[index] & 255;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 65535;
        }
        return ((int[]) table)[index];
    }

    /**
     * The value is truncated to the array's element width, so callers must keep it within the
     * range allocateStorage chose for this table.
     */
    public static void writeEntry(int index, int value, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    /**
     * Removes and returns the zero-based index of the first chained entry whose key matches, and
     * whose value also matches when values is non-null. Returns -1 if there is no such entry. For
     * example, with mask 7 and bucket 3 holding 5, entries[4] is checked first. If its low bits
     * are 2, entries[1] is checked next.
     */
    public static int findEntryIndex(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = HashMixer.mix(key);
        int bucket = hash & mask;
        // A bucket value of 0 means the chain is empty, so the search fails straight away.
        int next = readEntry(bucket, table);
        if (next != 0) {
            int hashMask = ~mask;
            // Comparing the stored high hash bits first avoids calling equals on most keys that do
            // not match.
            int hashPrefix = hash & hashMask;
            int previous = -1;
            while (true) {
                // Turns the one-based link into an index into entries, keys and values.
                next--;
                int entry = entries[next];
                if ((entry & hashMask) == hashPrefix && Intrinsics.areEqual(key, keys[next]) && (values == null || Intrinsics.areEqual(value, values[next]))) {
                    int following = entry & mask;
                    // If the match is the chain head, the bucket now points to the match's
                    // successor.
                    if (previous == -1) {
                        writeEntry(bucket, following, table);
                        return next;
                    }
                    // Otherwise only the link bits of the predecessor are replaced, so its stored
                    // hash bits are kept.
                    entries[previous] = mergeBits(entries[previous], following, mask);
                    return next;
                }
                int following = entry & mask;
                // A zero link ends the chain without a match.
                if (following == 0) {
                    return -1;
                }
                previous = next;
                next = following;
            }
        }
        return -1;
    }
}
