/*
 * Checks two DpopKeys helpers: reading DER length fields while advancing a shared cursor, and
 * writing a BigInteger as exactly 32 bytes.
 */
package unnamed;

import static org.junit.Assert.*;

import java.math.BigInteger;

import org.junit.Test;

public class DpopKeysTest {
    @Test
    public void readsShortAndLongDerLengths() {
        // A short-form length of 0x45 uses one byte. Long form 0x81 0xC8 gives 200 in two bytes,
        // and 0x82 0x01 0x02 gives 0x0102 = 258 in three, so the cursor moves 1, 3, 6.
        byte[] der = {0x45, (byte) 0x81, (byte) 0xC8, (byte) 0x82, 0x01, 0x02};
        IntHolder cursor = new IntHolder();
        assertEquals(0x45, DpopKeys.readLength(der, cursor));
        assertEquals(1, cursor.value);
        assertEquals(200, DpopKeys.readLength(der, cursor));
        assertEquals(3, cursor.value);
        assertEquals(258, DpopKeys.readLength(der, cursor));
        assertEquals(6, cursor.value);
    }

    @Test
    public void fixedBytesAreAlways32() {
        byte[] small = DpopKeys.toFixedBytes(BigInteger.valueOf(0x0102));
        assertEquals(32, small.length);
        assertEquals(1, small[30]);
        assertEquals(2, small[31]);
        // As a signed two's-complement value, 2^255 needs 33 bytes. The result is still 32 bytes
        // with 0x80 first and reads back unsigned as the same number.
        BigInteger high = BigInteger.ONE.shiftLeft(255);
        byte[] fixed = DpopKeys.toFixedBytes(high);
        assertEquals(32, fixed.length);
        assertEquals((byte) 0x80, fixed[0]);
        assertEquals(high, new BigInteger(1, fixed));
    }
}
