/*
 * The constructor copies the text into a SpannableString, attaches the text's spans and then the
 * placeholders, sets up the paint from the span style scaled by density and font scale, and adds a
 * line-height span. maxWidth then measures the unwrapped width of that text, and isStale compares
 * the resolver's generation with the one captured here.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.LineHeightSpan;

import java.util.List;

/** The styled text and paint of a paragraph, measured with Android's text measuring. */
public final class TextIntrinsics {
    public final SpannableString text;
    public final StyleSpec style;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final FontResolver fontResolver;
    private final int fontGeneration;

    public TextIntrinsics(AnnotatedText text, DensityInfo density, FontResolver fontResolver, StyleSpec style,
            List placeholders, boolean softWrap) {
        this.style = style;
        this.fontResolver = fontResolver;
        // The generation is read at construction so that isStale can later tell that the resolver
        // has moved on.
        this.fontGeneration = fontResolver.generation;
        this.text = new SpannableString(text.text);
        // Every element of both lists is cast to Span, and each is set with exclusive bounds at
        // its start and end.
        for (List spans : new List[] {text.spans, placeholders}) {
            for (Object item : spans) {
                Span span = (Span) item;
                this.text.setSpan(span.payload, span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        SpanStyleSpec spanStyle = style.spanStyle;
        // sp becomes pixels by font scale times density: 14 sp at density 2 and font scale 1.5
        // gives 42 px.
        float spToPx = density.getFontScale() * density.getDensity();
        paint.density = density.getDensity();
        paint.setTextSize(Float.intBitsToFloat((int) spanStyle.fontSize) * spToPx);
        paint.setTypeface(fontResolver.resolve(spanStyle.fontFamily, spanStyle.fontWeight, spanStyle.italic));
        // Letter spacing is passed as stored, without density scaling, in the em units Paint
        // expects.
        paint.setLetterSpacing(Float.intBitsToFloat((int) spanStyle.letterSpacing));
        paint.setFontFeatureSettings(spanStyle.fontFeatures);
        if (spanStyle.locales != null) {
            paint.setTextLocale(((LocaleItem) spanStyle.locales.items.get(0)).locale);
        }
        float lineHeight = Float.intBitsToFloat((int) style.lineHeight) * spToPx;
        // A line height of zero or less, or empty text, adds no span; otherwise the height is
        // rounded to whole pixels, so 20.6 px becomes 21.
        if (lineHeight > 0 && text.text.length() > 0) {
            this.text.setSpan(new LineHeightSpan.Standard(Math.round(lineHeight)), 0, text.text.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    public float maxWidth() {
        return Layout.getDesiredWidth(text, paint);
    }

    /** A font registered after the text was styled may change its measure. */
    public boolean isStale() {
        return fontResolver.generation != fontGeneration;
    }
}
