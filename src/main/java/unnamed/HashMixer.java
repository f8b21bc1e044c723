package unnamed;

/** Spreads a key's hash code so that its low bits pick well-spread buckets. */
public final class HashMixer {
    private HashMixer() {}

    public static int mix(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        return Integer.rotateLeft(hash * 0xcc9e2d51, 15) * 0x1b873593;
    }
}
