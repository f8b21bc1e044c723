/*
 * Holds one duration in nanoseconds as a final value.
 */
package unnamed;

public final class Timeout {
    public final long nanos;

    public Timeout(long nanos) {
        this.nanos = nanos;
    }
}
