/*
 * Computes the content width of a diff view and supplies the paint styling and geometry used to
 * draw it. measureWidth is the core. It remembers its last list, segment map and settings, and
 * recomputes only when one of them changes. It also reuses per-key CachedWidth entries whose item
 * and segments are unchanged. segmentsChanged lets callers tell whether a key's segments differ in
 * a way that affects that width. The apply methods mutate the shared textPaint, so each
 * measurement must set its style just before it measures.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

// Measures diff lines and draws chevrons, fades and button bounds on a canvas.
public final class DiffRenderer {
    /**
     * Screen density, used to scale stroke widths and button sizes from dp to pixels.
     */
    public final float density;
    public final Paint fillPaint = new Paint();
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gets the bold UI typeface; width measurement only ever uses textPaint.
     */
    public final Paint boldTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts as the light theme and supplies text, hunk, overflow and background colours.
     */
    public DiffTheme theme;
    public final AssetManager assets;
    /**
     * Replaced by updateTypefaces whenever a font family in the settings changes.
     */
    public TypefaceSet typefaces;
    /**
     * Advance width of "M" in the plain code style, used by the fixed-width fast path.
     */
    public float charWidth;
    /**
     * True when every printable ASCII character measured exactly as wide as "M" under the current
     * settings.
     */
    public boolean isMonospaceMeasured;
    public LineCache lineCache;
    /**
     * Maps item key to the CachedWidth from the last measurement; only keys sized by real text
     * measurement are stored, never those sized by the fixed-width path.
     */
    public Map widthCache = MapsKt.emptyMap();
    public float[] charWidths = new float[0];
    /**
     * The last list, segment map and settings given to measureWidth; the list and map are compared
     * by identity, the settings by equality.
     */
    public List lines;
    public Map segmentsByKey;
    public DiffSettings settings;
    /**
     * Result of the last full measurement, returned unchanged while the inputs match.
     */
    public int measuredWidth;

    public DiffRenderer(Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.theme = ThemeFactory.forName("light");
        // Hinting is enabled and subpixel positioning disabled on both text paints before any
        // measurement takes place.
        textPaint.setHinting(Paint.HINTING_ON);
        textPaint.setSubpixelText(false);
        textPaint.clearShadowLayer();
        boldTextPaint.setHinting(Paint.HINTING_ON);
        boldTextPaint.setSubpixelText(false);
        boldTextPaint.clearShadowLayer();
        // requireNonNull makes a missing asset manager fail here rather than later, when typefaces
        // are loaded.
        this.assets = Objects.requireNonNull(context.getAssets());
        this.typefaces = new TypefaceSet(assets, "monospace", "sans-serif", "sans-serif");
        textPaint.setTypeface(this.typefaces.mono);
        boldTextPaint.setTypeface(this.typefaces.uiBold);
        this.lineCache = new LineCache();
    }

    /**
     * Tells whether the segments under key differ between two maps in a way that matters for
     * width. When the key has no cached width and no segment on either side is bold or italic
     * (style bits 1 and 2), only total character counts are compared. This matches the fixed-width
     * path in measureWidth, which sizes such lines by count. For example, old ["ab","c"] and new
     * ["a","bc"] both total 3, so no change is reported. Otherwise counts, texts and bold/italic
     * bits are compared per segment; the underline bit 4 is ignored.
     */
    public static final boolean segmentsChanged(Map oldMap, Map newMap, DiffRenderer renderer, String key) {
        List<DiffLine> oldSegments = (List<DiffLine>) oldMap.get(key);
        List<DiffLine> newSegments = (List<DiffLine>) newMap.get(key);
        if (Intrinsics.areEqual(oldSegments, newSegments)) {
            return false;
        }
        if (!renderer.widthCache.containsKey(key)) {
            // Styled segments fall through to the per-segment comparison below.
            boolean styled = false;
            List<DiffLine> oldList = oldSegments != null ? oldSegments : CollectionsKt.emptyList();
            for (DiffLine diffLine : oldList) {
                if ((diffLine.style & 3) != 0) {
                    styled = true;
                    break;
                }
            }
            if (!styled) {
                List<DiffLine> newList = newSegments != null ? newSegments : CollectionsKt.emptyList();
                for (DiffLine diffLine : newList) {
                    if ((diffLine.style & 3) != 0) {
                        styled = true;
                        break;
                    }
                }
            }
            if (!styled) {
                // A missing list on one side, with only unstyled segments on the other, counts as
                // unchanged.
                if (oldSegments == null || newSegments == null) {
                    return false;
                }
                int oldLen = 0;
                for (DiffLine diffLine : oldSegments) {
                    oldLen += diffLine.text.length();
                }
                int newLen = 0;
                for (DiffLine diffLine : newSegments) {
                    newLen += diffLine.text.length();
                }
                return oldLen != newLen;
            }
        }
        // Sizes are compared as boxed values, so a null list against a present one counts as a
        // change.
        if (!Intrinsics.areEqual(oldSegments != null ? oldSegments.size() : null, newSegments != null ? newSegments.size() : null)) {
            return true;
        }
        if (oldSegments == null) {
            oldSegments = CollectionsKt.emptyList();
        }
        Iterable indices = CollectionsKt.getIndices(oldSegments);
        if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
            return false;
        }
        IntIterator it = (IntIterator) indices.iterator();
        while (it.hasNext()) {
            int i = it.nextInt();
            DiffLine diffLine = oldSegments.get(i);
            // The sizes matched above, so newSegments is non-null here and index i lies within it.
            DiffLine diffLine2 = (DiffLine) (newSegments == null ? CollectionsKt.emptyList() : newSegments).get(i);
            if (!diffLine.text.equals(diffLine2.text) || (diffLine.style & 3) != (diffLine2.style & 3)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the typeface set only when the mono, sans or UI family in the settings differs from
     * the current set, then points textPaint at the new mono face. Otherwise textPaint keeps
     * whatever typeface was applied last.
     */
    public final void updateTypefaces(DiffSettings diffSettings) {
        String uiFamily = diffSettings.uiFontFamily;
        String sansFamily = diffSettings.sansFontFamily;
        if (!diffSettings.monoFontFamily.equals(typefaces.monoFamily) || !sansFamily.equals(typefaces.sansFamily) || !uiFamily.equals(typefaces.uiFamily)) {
            this.typefaces = new TypefaceSet(Objects.requireNonNull(assets), diffSettings.monoFontFamily, sansFamily, uiFamily);
            textPaint.setTypeface(typefaces.mono);
        }
    }

    /**
     * Style bit 2 selects bold, bit 1 italic and bit 4 underline; with neither bold nor italic the
     * face comes from lineFontFamily. For example, style 3 picks monoBoldItalic, and style 4 picks
     * the line family with underline.
     */
    public final void applyCodeStyle(int color, int style, DiffSettings diffSettings) {
        boolean bold = (style & 2) != 0;
        boolean italic = (style & 1) != 0;
        // Runs first so that the faces chosen below come from a set matching these settings.
        updateTypefaces(diffSettings);
        Typeface tf;
        if (bold && italic) tf = typefaces.monoBoldItalic;
        else if (bold) tf = typefaces.monoBold;
        else if (italic) tf = typefaces.monoItalic;
        else tf = typefaces.typefaceFor(diffSettings.lineFontFamily);
        textPaint.setTypeface(tf);
        resetPaint(textPaint, color, diffSettings.textSize);
        // Set after resetPaint, because resetPaint clears underlining.
        textPaint.setUnderlineText((style & 4) != 0);
    }

    public final void applyHunkStyle(int color, float textSize, String fontFamily) {
        Typeface tf = typefaces.typefaceFor(fontFamily);
        textPaint.setTypeface(tf);
        resetPaint(textPaint, color, textSize);
    }

    /**
     * Returns a paint to a fixed baseline: fill, left-aligned, no underline, fake bold or shadow.
     * This keeps styles applied earlier to a shared paint from leaking into its next use.
     */
    public static void resetPaint(Paint paint, int color, float textSize) {
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setUnderlineText(false);
        paint.setFakeBoldText(false);
        paint.clearShadowLayer();
    }

    public final void applyUiStyle(Paint paint, int color, float textSize, String weight) {
        Typeface tf;
        // Weight names match case-insensitively; "medium" and the heavier names listed use the
        // bold UI face. Any other value, including "normal" or a numeric weight such as "700",
        // uses the regular UI face.
        switch (weight.toLowerCase(Locale.ROOT)) {
            case "medium", "semi-bold", "semibold", "bold", "heavy", "black" ->
                tf = typefaces.uiBold;
            default -> tf = typefaces.ui;
        }
        paint.setTypeface(tf);
        resetPaint(paint, color, textSize);
    }

    /**
     * Measures the widest line or hunk header and returns it plus the insets and padding,
     * rounded up. Widths are cached per item key.
     */
    public final int measureWidth(List list, Map map, DiffSettings diffSettings) {
        // With skipMeasure set, the remembered inputs are cleared too, so the next call without it
        // measures from scratch.
        if (diffSettings.skipMeasure) {
            this.widthCache = MapsKt.emptyMap();
            this.lines = null;
            this.segmentsByKey = null;
            this.settings = null;
            return 0;
        }

        // Work happens only when the list or map is a different instance or the settings differ;
        // otherwise the previous measuredWidth is returned.
        if (this.lines != list || this.segmentsByKey != map || !Intrinsics.areEqual(this.settings, diffSettings)) {
            // Changed font settings invalidate both the cached widths and the fixed character
            // width.
            if (!Intrinsics.areEqual(this.settings, diffSettings)) {
                this.widthCache = MapsKt.emptyMap();
                applyCodeStyle(theme.textColor, 0, diffSettings);
                this.charWidth = textPaint.measureText("M");
                // The sample holds the 95 printable ASCII characters, codes 32 to 126. If each one
                // is exactly as wide as "M", the font is treated as monospaced.
                char[] sample = new char[95];
                for (int i = 0; i < sample.length; i++) {
                    sample[i] = (char) (32 + i);
                }
                String sampleText = new String(sample);
                float[] widths = new float[sampleText.length()];
                textPaint.getTextWidths(sampleText, widths);
                boolean nativeMono = true;
                for (float w : widths) {
                    if (w != this.charWidth) {
                        nativeMono = false;
                        break;
                    }
                }
                this.isMonospaceMeasured = nativeMono;
            }

            // Built fresh on each pass, so keys of items no longer in the list drop out of the
            // cache.
            Map<String, CachedWidth> newCache = new HashMap<>();
            float max = 0f;
            for (DiffItem item : (List<DiffItem>) list) {
                String tag = item.type;
                String baseText = item.text;
                String key = item.key;
                // Items of any other type add no width.
                if (!tag.equals("line") && !tag.equals("hunk")) continue;

                List<DiffLine> segments = null;
                if (tag.equals("line")) {
                    segments = (List<DiffLine>) map.get(key);
                }

                // -1 means no width yet; any non-negative value skips text measurement below.
                float w = -1f;
                // The fast path applies only to plain lines in a font measured as monospaced.
                if (isMonospaceMeasured && tag.equals("line") && item.plain) {
                    // Styled segments can't use the fixed character width.
                    boolean styled = false;
                    if (segments != null) {
                        for (DiffLine seg : segments) {
                            if ((seg.style & 3) != 0) {
                                styled = true;
                                break;
                            }
                        }
                    }
                    if (!styled) {
                        int len = 0;
                        if (segments != null && !segments.isEmpty()) {
                            for (DiffLine seg : segments) {
                                len += seg.text.length();
                            }
                        } else len = baseText.length();
                        // Width is character count times the "M" width; for example, 40 characters
                        // at 8.5 px give 340 px. A line with no segments counts its base text
                        // instead.
                        w = len * charWidth;
                    }
                }

                if (!(w >= 0f)) {
                    CachedWidth cached = (CachedWidth) this.widthCache.get(key);
                    // A cached entry is reused only when both its item and its segment list equal
                    // the current ones; otherwise the item is measured again.
                    if (!Intrinsics.areEqual(cached != null ? cached.item : null, item) || !Intrinsics.areEqual(cached.segments, segments)) {
                        float measured;
                        if (tag.equals("hunk")) {
                            applyHunkStyle(theme.hunkTextColor, diffSettings.hunkTextSize, diffSettings.hunkFontFamily);
                            // Hunks are measured as one run in the hunk style, using the header
                            // when it is non-empty and the item text otherwise.
                            measured = textPaint.measureText(item.header.length() != 0 ? item.header : baseText);
                        } else {
                            // Break positions are absolute character offsets across all segments.
                            // The running width restarts at each break, and the widest piece
                            // becomes the line's width. For example, text "abcdef" with breaks [0,
                            // 3] is measured as "abc" and "def", and the larger width wins.
                            // breaks[0] never causes a reset, because the scan starts at index 1.
                            LineSegments segHelper = SegmenterFactory.instance.segment(item);
                            // Characters from overflowStart onward are measured in the overflow
                            // colour; without an overflowStart that limit is never reached.
                            int textRight = item.overflowStart != null ? item.overflowStart : Integer.MAX_VALUE;
                            // At least one pass runs, so a line without segments is measured from
                            // its base text.
                            int segmentsCount = (segments == null || segments.isEmpty()) ? 1 : segments.size();

                            float totalWidth = 0f;
                            float widestPiece = 0f;
                            int cumulativeOffset = 0;
                            int segIndex = 0;
                            for (int index = 0; index < segmentsCount; index++) {
                                DiffLine segment = segments != null ? CollectionsKt.getOrNull(segments, index) : null;
                                String text = segment != null ? segment.text : baseText;
                                int start = 0;
                                while (start < text.length()) {
                                    int segArrayIndex = segIndex + 1;
                                    // The width starts over at each break position passed;
                                    // the widest piece so far is kept.
                                    while (segArrayIndex < segHelper.breaks.length && segHelper.breaks[segArrayIndex] <= cumulativeOffset + start) {
                                        segIndex = segArrayIndex;
                                        segArrayIndex++;
                                        widestPiece = Math.max(widestPiece, totalWidth);
                                        totalWidth = 0f;
                                    }

                                    int absolutePos = cumulativeOffset + start;
                                    boolean matchStart = absolutePos >= textRight;
                                    // A piece ends at the end of the segment, at the next break,
                                    // or at overflowStart if that is not yet reached, whichever
                                    // comes first. Each of these bounds lies beyond the current
                                    // position, so start always advances.
                                    int segmentEnd = segArrayIndex < segHelper.breaks.length ? segHelper.breaks[segArrayIndex] : Integer.MAX_VALUE;
                                    int end = Math.min(text.length(), segmentEnd - cumulativeOffset);
                                    if (!matchStart) end = Math.min(end, textRight - cumulativeOffset);

                                    // Style is applied only for a segment's first piece and
                                    // exactly at overflowStart; the other pieces of a segment
                                    // reuse the paint already set for it.
                                    boolean skipPaint = start != 0 && absolutePos != textRight;
                                    if (!skipPaint) {
                                        int color;
                                        if (matchStart) {
                                            color = theme.overflowTextColor;
                                        } else if (segment != null && segment.color != null) {
                                            color = segment.color;
                                        } else {
                                            color = theme.textColor;
                                        }
                                        applyCodeStyle(
                                                color,
                                                segment != null ? segment.style : 0,
                                                diffSettings
                                        );
                                    }

                                    // Measures the characters from start up to, but not including,
                                    // end.
                                    totalWidth += textPaint.measureText(text, start, end);
                                    start = end;
                                }

                                cumulativeOffset += text.length();
                            }

                            // The last piece is never folded into widestPiece inside the loop, so
                            // it is included here.
                            measured = Math.max(widestPiece, totalWidth);
                        }

                        cached = new CachedWidth(item, segments, measured);
                    }

                    newCache.put(key, cached);
                    w = cached.width;
                }

                max = Math.max(max, w);
            }

            this.widthCache = newCache;
            this.lines = list;
            this.segmentsByKey = map;
            this.settings = diffSettings;

            // Adds both insets and twice the padding to the widest item, then rounds up. For
            // example, insets 16 and 16, padding 8 and widest 300.2 give ceil(348.2) = 349.
            this.measuredWidth = (int) Math.ceil((diffSettings.endInset + diffSettings.startInset) + diffSettings.padding * 2.0f + max);
        }
        return this.measuredWidth;
    }

    // ── Arrow drawing ──

    public final void drawChevron(Canvas canvas, RectF rect, int color, boolean down) {
        // Strokes a 2 dp chevron with round caps and joins inside rect.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(2f * density);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        Path path = new Path();
        // With down true, the points run from upper left to the right middle and back, forming a
        // right-pointing shape; otherwise they form a downward V around the middle of the rect.
        if (down) {
            path.moveTo(rect.left + rect.width() * 0.4f, rect.top + rect.height() * 0.28f);
            path.lineTo(rect.left + rect.width() * 0.6f, rect.centerY());
            path.lineTo(rect.left + rect.width() * 0.4f, rect.bottom - rect.height() * 0.28f);
        } else {
            path.moveTo(rect.left + rect.width() * 0.28f, rect.top + rect.height() * 0.42f);
            path.lineTo(rect.centerX(), rect.top + rect.height() * 0.62f);
            path.lineTo(rect.right - rect.width() * 0.28f, rect.top + rect.height() * 0.42f);
        }
        canvas.drawPath(path, strokePaint);
        // restore fill style for other drawing
        strokePaint.setStyle(Paint.Style.FILL);
    }

    // ── Gradient ──

    public final void drawFade(Canvas canvas, RectF rect, boolean leftToRight) {
        // Fades across the rect's width from a fully transparent copy of the background colour to
        // the opaque background; leftToRight puts the opaque end on the right. The shader is
        // removed afterwards so fillPaint draws plain fills again.
        int background = theme.backgroundColor;
        int start = Color.argb(0, Color.red(background), Color.green(background), Color.blue(background));
        LinearGradient gradient = new LinearGradient(
                rect.left, rect.centerY(), rect.right, rect.centerY(),
                leftToRight ? start : background,
                leftToRight ? background : start,
                Shader.TileMode.CLAMP
        );
        fillPaint.setShader(gradient);
        canvas.drawRect(rect, fillPaint);
        fillPaint.setShader(null);
    }

    // ── Button bounds ──

    public final RectF trailingButtonRect(int top, int bottom, int xRight, DiffSettings diffSettings) {
        // Buttons are 20 dp square and centred vertically between top and bottom; this one's right
        // edge sits buttonInset pixels left of xRight.
        float centerY = (top + bottom) / 2f;
        float plusRight = xRight - diffSettings.buttonInset;
        return new RectF(plusRight - 20 * density, centerY - 10 * density, plusRight, centerY + 10 * density);
    }

    /**
     * Its left edge sits at x = buttonInset.
     */
    public final RectF leadingButtonRect(int top, int bottom, DiffSettings diffSettings) {
        float centerY = (top + bottom) / 2f;
        float minusLeft = diffSettings.buttonInset;
        return new RectF(minusLeft, centerY - 10 * density, minusLeft + 20 * density, centerY + 10 * density);
    }

    /**
     * Starts 8 dp after the leading button and ends 28 dp after it, so it is also 20 dp wide. For
     * example, density 2, top 0, bottom 100 and buttonInset 12 give leading (12, 30, 52, 70) and
     * second (68, 30, 108, 70).
     */
    public final RectF secondButtonRect(int top, int bottom, DiffSettings diffSettings) {
        RectF minusRect = leadingButtonRect(top, bottom, diffSettings);
        return new RectF(minusRect.right + 8 * density, minusRect.top, minusRect.right + (48 - 20) * density, minusRect.bottom);
    }
}
