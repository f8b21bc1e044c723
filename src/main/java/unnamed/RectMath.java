package unnamed;

import android.graphics.RectF;

public final class RectMath {
    private RectMath() {}

    /** Offset and size are each two float bit patterns packed as x << 32 | y. */
    public static RectF fromOffsetSize(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new RectF(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }
}
