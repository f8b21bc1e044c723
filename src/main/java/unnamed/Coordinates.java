package unnamed;

public interface Coordinates {
    /** Both positions are two float bit patterns packed as x << 32 | y. */
    long toRoot(long position);
}
