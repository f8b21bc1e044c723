/*
 * Equality and hashing use payload, start and end together, with a null payload handled by
 * Objects.equals and Objects.hash, so spans with equal parts collapse to one entry in hash sets
 * and maps.
 */
package unnamed;

import java.util.Objects;

/** A payload (an android.text span where it styles the text) over start..end. */
public final class Span {
    public final Object payload;
    public final int start;
    public final int end;

    public Span(Object payload, int start, int end) {
        this.payload = payload;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Span && Objects.equals(payload, ((Span) other).payload)
                && start == ((Span) other).start && end == ((Span) other).end;
    }

    @Override
    public int hashCode() {
        return Objects.hash(payload, start, end);
    }
}
