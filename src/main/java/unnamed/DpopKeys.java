package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.EllipticCurve;

import kotlin.Lazy;
import kotlin.LazyKt;

// P-256 keys for DPoP proofs: the curve, private keys from their scalar and fixed-width values.
public final class DpopKeys {
    public static final Lazy<ECParameterSpec> curveParams = LazyKt.lazy(() -> {
        BigInteger p = new BigInteger("ffffffff00000001000000000000000000000000ffffffffffffffffffffffff", 16);
        EllipticCurve curve = new EllipticCurve(new ECFieldFp(p), p.subtract(BigInteger.valueOf(3)),
                new BigInteger("5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b", 16));
        ECPoint generator = new ECPoint(
                new BigInteger("6b17d1f2e12c4247f8bce6e563a440f277037d812deb33a0f4a13945d898c296", 16),
                new BigInteger("4fe342e2fe1a7f9b8ee7eb4a7c0f9e162bce33576b315ececbb6406837bf51f5", 16));
        return new ECParameterSpec(curve, generator,
                new BigInteger("ffffffff00000000ffffffffffffffffbce6faada7179e84f3b9cac2fc632551", 16), 1);
    });

    private DpopKeys() {}

    public static PrivateKey privateKey(byte[] scalar) throws GeneralSecurityException {
        return KeyFactory.getInstance("").generatePrivate(new ECPrivateKeySpec(new BigInteger(1, scalar), curveParams.getValue()));
    }

    // Reads a DER length at the cursor, short form or long form, and moves the cursor past it.
    public static int readLength(byte[] der, IntHolder cursor) {
        int first = der[cursor.value++] & 0xff;
        if (first < 0x80) {
            return first;
        }
        int length = 0;
        for (int i = 0; i < (first & 0x7f); i++) {
            length = (length << 8) | (der[cursor.value++] & 0xff);
        }
        return length;
    }

    // The value as exactly 32 big-endian bytes: a sign byte is dropped, short values are left-padded.
    public static byte[] toFixedBytes(BigInteger value) {
        byte[] bytes = value.toByteArray();
        byte[] fixed = new byte[32];
        int length = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - length, fixed, 32 - length, length);
        return fixed;
    }
}
