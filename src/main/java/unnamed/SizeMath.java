/*
 * Clamps a packed size into the width and height ranges of packed constraints and repacks the
 * result.
 */
package unnamed;

import kotlin.ranges.RangesKt;

/** Sizes are packed as width << 32 | height. */
public final class SizeMath {
    private SizeMath() {}

    public static long constrain(long constraints, long size) {
        int width = RangesKt.coerceIn((int) (size >> 32), ConstraintsMath.minWidth(constraints), ConstraintsMath.maxWidth(constraints));
        int height = RangesKt.coerceIn((int) size, ConstraintsMath.minHeight(constraints), ConstraintsMath.maxHeight(constraints));
        // Masking the height stops a negative int's sign bits from overwriting the width: width 10
        // and height -1 pack as 0x0000000AFFFFFFFF.
        return (long) width << 32 | height & 0xffffffffL;
    }
}
