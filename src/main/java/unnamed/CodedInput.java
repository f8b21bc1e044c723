/*
 * Reads a byte array with one shared cursor, position, that every read advances; callers read a
 * tag and then read or skip the field it names. Each advance goes through skip, so input that runs
 * short fails with InvalidMessageException rather than an index error.
 */
package unnamed;

import java.util.Arrays;

/** Reads a message in the protocol buffer wire format: varint tags, then varint or sized values. */
public final class CodedInput {
    private final byte[] buffer;
    public int position;

    public CodedInput(byte[] buffer) {
        this.buffer = buffer;
    }

    /** Returns 0 at the end of the input. */
    public int readTag() throws InvalidMessageException {
        return position == buffer.length ? 0 : (int) readVarint();
    }

    public long readVarint() throws InvalidMessageException {
        long result = 0;
        // A varint has at most ten 7-bit groups; for example the bytes 0xAC 0x02 give 0x2C | 0x02
        // << 7 = 300.
        for (int shift = 0; shift < 64; shift += 7) {
            skip(1);
            byte b = buffer[position - 1];
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidMessageException("Malformed varint");
    }

    public byte[] readBytes() throws InvalidMessageException {
        // A negative length produced by the cast is rejected by skip.
        int length = (int) readVarint();
        skip(length);
        return Arrays.copyOfRange(buffer, position - length, position);
    }

    public void skipField(int tag) throws InvalidMessageException {
        // The low three bits of a tag give the wire type: 0 is varint, 1 is fixed 64-bit, 2 is
        // length-delimited and 5 is fixed 32-bit, and any other type throws.
        switch (tag & 7) {
            case 0:
                readVarint();
                break;
            case 1:
                skip(8);
                break;
            case 2:
                readBytes();
                break;
            case 5:
                skip(4);
                break;
            default:
                throw new InvalidMessageException("Unsupported wire type in tag " + tag);
        }
    }

    public byte[] bytesSince(int start) {
        return Arrays.copyOfRange(buffer, start, position);
    }

    private void skip(int count) throws InvalidMessageException {
        // The check compares count with the remaining bytes, so position + count is never computed
        // and cannot overflow.
        if (count < 0 || count > buffer.length - position) {
            throw new InvalidMessageException("Message truncated");
        }
        position += count;
    }
}
