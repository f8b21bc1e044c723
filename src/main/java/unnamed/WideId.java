package unnamed;

/** A 96-bit id as three unsigned 32-bit words, high first. */
public final class WideId {
    public final long high;
    public final long middle;
    public final long low;

    public WideId(long high, long middle, long low) {
        this.high = high;
        this.middle = middle;
        this.low = low;
    }
}
