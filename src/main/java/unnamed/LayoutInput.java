/*
 * Describes a text layout request and supplies an equality policy used to decide whether two
 * requests match.
 */
package unnamed;

import java.util.Objects;
import java.util.function.BiPredicate;

public final class LayoutInput {
    /**
     * null equals only null. Any other pair is cast to LayoutInput, so an object of another type
     * throws ClassCastException.
     */
    public static final BiPredicate<Object, Object> POLICY = (a, b) -> {
        if (a == null || b == null) {
            return a == b;
        }
        LayoutInput x = (LayoutInput) a;
        LayoutInput y = (LayoutInput) b;
        // The source is compared by identity, so two equal but distinct sources count as
        // different. The style is compared with null-safe equals, and the three flags by value.
        return x.source == y.source && Objects.equals(x.style, y.style) && x.singleLine == y.singleLine
                && x.softWrap == y.softWrap && x.localeDigits == y.localeDigits;
    };

    public final TextSource source;
    public final StyleSpec style;
    public final boolean singleLine;
    public final boolean softWrap;
    public final boolean localeDigits;

    public LayoutInput(TextSource source, StyleSpec style, boolean singleLine, boolean softWrap, boolean localeDigits) {
        this.source = source;
        this.style = style;
        this.singleLine = singleLine;
        this.softWrap = softWrap;
        this.localeDigits = localeDigits;
    }
}
