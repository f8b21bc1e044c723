/*
 * Pairs text with its spans, dispatch info and an optional composition value. It acts as a
 * CharSequence by forwarding length, charAt, subSequence and toString to the wrapped text. None of
 * these methods look at the spans or the other fields, so subSequence returns only the text.
 */
package unnamed;

import java.util.List;

public final class Paragraph implements CharSequence {
    public final CharSequence text;
    public final List spans;
    public final DispatchInfo dispatchInfo;
    public final Long composition;

    public Paragraph(CharSequence text, List spans, DispatchInfo dispatchInfo, Long composition) {
        this.text = text;
        this.spans = spans;
        this.dispatchInfo = dispatchInfo;
        this.composition = composition;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
