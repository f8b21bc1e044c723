/*
 * Pairs text with a list of spans and compares them by value.
 */
package unnamed;

import java.util.List;

public final class AnnotatedText {
    public final String text;
    public final List spans;

    public AnnotatedText(String text, List spans) {
        this.text = text;
        this.spans = spans;
    }

    @Override
    public boolean equals(Object other) {
        // Two instances are equal only when both their text and their spans are equal.
        return other instanceof AnnotatedText && text.equals(((AnnotatedText) other).text)
                && spans.equals(((AnnotatedText) other).spans);
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + spans.hashCode();
    }

    @Override
    public String toString() {
        // Shows only the text, so two values with different spans can print the same.
        return text;
    }
}
