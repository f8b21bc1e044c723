/*
 * Holds unrecognised fields as raw encoded bytes and joins two such sets by plain byte
 * concatenation.
 */
package unnamed;

import java.util.Arrays;

/** Fields a message did not know, kept as their encoded bytes. */
public final class UnknownFields {
    public static final UnknownFields EMPTY = new UnknownFields(new byte[0]);
    public final byte[] bytes;

    public UnknownFields(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * An empty other returns this itself; otherwise a new array holds this's bytes then other's,
     * e.g. 3 + 2 bytes make 5.
     */
    public UnknownFields concat(UnknownFields other) {
        if (other.bytes.length == 0) {
            return this;
        }
        byte[] joined = Arrays.copyOf(bytes, bytes.length + other.bytes.length);
        System.arraycopy(other.bytes, 0, joined, bytes.length, other.bytes.length);
        return new UnknownFields(joined);
    }
}
