/*
 * Mutable float rectangle that is clipped and moved in place by intersect and offset. kind is
 * fixed by the constructor used and only chooses the toString format: the no-arg constructor gives
 * kind 0, the five-argument constructor gives kind 1, and the four-argument and copy constructors
 * give kind 2.
 */
package unnamed;

public final class MutableRect {

    /**
     * Only toString reads kind: 0 prints "MutableRect(l, t, r, b)", 2 prints "[l t r b]", and any
     * other value uses Object.toString.
     */
    public final int kind;
    public float left;
    public float top;
    public float right;
    public float bottom;

    public MutableRect(MutableRect other) {
        this.kind = 2;
        this.left = other.left;
        this.top = other.top;
        this.right = other.right;
        this.bottom = other.bottom;
    }

    // Intersects this rect with the given bounds in place.
    public void intersect(float newLeft, float newTop, float newRight, float newBottom) {
        // Bounds stay in place, so after an intersect with a disjoint area, left can exceed right
        // and isEmpty then reports true.
        left = Math.max(newLeft, left);
        top = Math.max(newTop, top);
        right = Math.min(newRight, right);
        bottom = Math.min(newBottom, bottom);
    }

    public boolean isEmpty() {
        float rectLeft = this.left;
        float rectRight = this.right;

        // Non-short-circuit | evaluates both comparisons; a rectangle with zero width or zero
        // height counts as empty, e.g. left 5, right 5.
        return rectLeft >= rectRight | top >= bottom;
    }

    public float getHorizontalSum() {
        // Equals twice the horizontal centre, e.g. left 2 and right 8 give 10; getVerticalSum does
        // the same for top and bottom.
        return left + right;
    }

    public float getVerticalSum() {
        return top + bottom;
    }

    // The offset packs x in the high 32 bits and y in the low 32 bits as float bits.
    public void offset(long packedOffset) {
        // The int cast keeps the low 32 bits after the shift, so the sign extension from >> does
        // not reach x.
        float x = Float.intBitsToFloat((int) (packedOffset >> 32));
        float y = Float.intBitsToFloat((int) (packedOffset & 0xFFFFFFFFL));
        left += x;
        top += y;
        right += x;
        bottom += y;
    }

    public MutableRect(float l, float t, float r, float b, float unused) {
        this.kind = 1;
        this.left = l;
        this.top = t;
        this.right = r;
        this.bottom = b;
    }

    public MutableRect(float l, float t, float r, float b) {
        this.kind = 2;
        this.left = l;
        this.top = t;
        this.right = r;
        this.bottom = b;
    }

    public MutableRect() {
        this.kind = 0;
        this.left = 0.0f;
        this.top = 0.0f;
        this.right = 0.0f;
        this.bottom = 0.0f;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                String leftStr = FloatFormatter.format(this.left);
                String topStr = FloatFormatter.format(this.top);
                String rightStr = FloatFormatter.format(this.right);
                String bottomStr = FloatFormatter.format(this.bottom);
                return StringUtils.concat(StringFormat.concat("MutableRect(", leftStr, ", ", topStr, ", "), rightStr, ", ", bottomStr, ")");
            }
            case 2: {
                StringBuilder sb = new StringBuilder();
                sb.append("[");
                sb.append(this.left);
                sb.append(" ");
                sb.append(this.top);
                sb.append(" ");
                sb.append(this.right);
                sb.append(" ");
                return StringFormat.finish(sb, this.bottom, "]");
            }
            default: {
                return super.toString();
            }
        }
    }
}
