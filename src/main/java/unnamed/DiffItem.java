/*
 * Immutable value for one review-diff row whose equality and hash cover all six fields.
 */
package unnamed;

import java.util.Objects;

// One row of the review diff: type is "file", "hunk" or "line".
public final class DiffItem {
    public final String type;
    public final String key;
    public final String text;
    public final String header;
    public final boolean plain;
    public final Integer overflowStart;

    public DiffItem(String type, String key, String text, String header, boolean plain, Integer overflowStart) {
        this.type = type;
        this.key = key;
        this.text = text;
        this.header = header;
        this.plain = plain;
        this.overflowStart = overflowStart;
    }

    @Override
    public boolean equals(Object o) {
        // The four string fields are dereferenced with equals, so a null type, key, text or header
        // here throws NullPointerException; only overflowStart is compared null-safely through
        // Objects.equals.
        return o instanceof DiffItem other && type.equals(other.type) && key.equals(other.key) && text.equals(other.text)
                && header.equals(other.header) && plain == other.plain && Objects.equals(overflowStart, other.overflowStart);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal items always hash alike;
        // Objects.hash accepts a null overflowStart.
        return Objects.hash(type, key, text, header, plain, overflowStart);
    }
}
