/*
 * merge builds a new style attribute by attribute, taking each value from other when other has it
 * set and from this otherwise. The result's unset mask is the AND of both masks, so an attribute
 * stays unset only when neither style sets it. sameLayout compares everything except colour and
 * background, and equals adds those two and the mask.
 */
package unnamed;

import java.util.Objects;

/**
 * A text style. Bits of unset name the attributes left unset (0-8 the span attributes in
 * constructor order, 15-18 the paragraph ones); merge takes the other style's set attributes.
 */
public final class StyleSpec {
    public final SpanStyleSpec spanStyle;
    public final int textAlign;
    public final int textDirection;
    public final long lineHeight;
    public final int hyphens;
    public final int unset;

    public StyleSpec(long color, long fontSize, Integer fontWeight, Boolean italic, String fontFamily,
            long letterSpacing, long background, LocaleSet locales, String fontFeatures, int textAlign,
            int textDirection, long lineHeight, int hyphens, int unset) {
        this.spanStyle = new SpanStyleSpec(color, fontSize, fontWeight, italic, fontFamily, letterSpacing,
                background, locales, fontFeatures);
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.hyphens = hyphens;
        this.unset = unset;
    }

    /**
     * Example: this.unset = 0 and other.unset = ~1 (only colour set) give other's colour and every
     * other value from this, with unset 0 & ~1 = 0.
     */
    public StyleSpec merge(StyleSpec other) {
        SpanStyleSpec mine = spanStyle;
        SpanStyleSpec theirs = other.spanStyle;
        return new StyleSpec(
                other.isSet(0) ? theirs.color : mine.color,
                other.isSet(1) ? theirs.fontSize : mine.fontSize,
                other.isSet(2) ? theirs.fontWeight : mine.fontWeight,
                other.isSet(3) ? theirs.italic : mine.italic,
                other.isSet(4) ? theirs.fontFamily : mine.fontFamily,
                other.isSet(5) ? theirs.letterSpacing : mine.letterSpacing,
                other.isSet(6) ? theirs.background : mine.background,
                other.isSet(7) ? theirs.locales : mine.locales,
                other.isSet(8) ? theirs.fontFeatures : mine.fontFeatures,
                other.isSet(15) ? other.textAlign : textAlign,
                other.isSet(16) ? other.textDirection : textDirection,
                other.isSet(17) ? other.lineHeight : lineHeight,
                other.isSet(18) ? other.hyphens : hyphens,
                unset & other.unset);
    }

    private boolean isSet(int bit) {
        // A clear bit means set: with unset = 0b10, bit 1 (fontSize) reads unset and bit 0
        // (colour) reads set.
        return (unset & 1 << bit) == 0;
    }

    public boolean sameLayout(StyleSpec other) {
        return spanStyle.sameLayout(other.spanStyle) && textAlign == other.textAlign
                && textDirection == other.textDirection && lineHeight == other.lineHeight
                && hyphens == other.hyphens;
    }

    @Override
    public boolean equals(Object other) {
        // sameLayout and sameAppearance between them cover all nine character attributes, so
        // equals compares every field.
        return other instanceof StyleSpec && sameLayout((StyleSpec) other)
                && spanStyle.sameAppearance(((StyleSpec) other).spanStyle) && unset == ((StyleSpec) other).unset;
    }

    @Override
    public int hashCode() {
        // Hashes only fields that equals also compares, so styles that are equal always hash
        // alike.
        return Objects.hash(spanStyle.color, spanStyle.fontSize, spanStyle.fontFamily, textDirection, unset);
    }
}
