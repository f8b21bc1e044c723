package unnamed;

import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;

/** The lines of a paragraph; overflow 2 ends a cut text with an ellipsis, others clip it. */
public final class ParagraphLayout {
    public final TextIntrinsics intrinsics;
    public final StaticLayout lines;
    public final float width;
    public final float height;

    public ParagraphLayout(TextIntrinsics intrinsics, long constraints, int maxLines, int overflow) {
        this.intrinsics = intrinsics;
        int available = ConstraintsMath.hasBoundedWidth(constraints)
                ? ConstraintsMath.maxWidth(constraints)
                : (int) Math.ceil(intrinsics.maxWidth());
        StyleSpec style = intrinsics.style;
        this.lines = StaticLayout.Builder.obtain(intrinsics.text, 0, intrinsics.text.length(), intrinsics.paint, available)
                .setAlignment(Layout.Alignment.values()[style.textAlign])
                .setTextDirection(style.textDirection == 2 ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR)
                .setHyphenationFrequency(style.hyphens)
                .setMaxLines(maxLines)
                .setEllipsize(overflow == 2 ? TextUtils.TruncateAt.END : null)
                .build();
        this.width = available;
        // Only ellipsizing caps the lines, so a clipped layout is as tall as its first maxLines lines.
        this.height = lines.getLineCount() > maxLines ? lines.getLineTop(maxLines) + lines.getBottomPadding() : lines.getHeight();
    }

    public RectF boxAt(int offset) {
        int line = lines.getLineForOffset(offset);
        boolean rtl = lines.isRtlCharAt(offset);
        // At a run boundary the primary position is on the paragraph's side; a character against it starts from the other.
        float start = rtl == (lines.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT)
                ? lines.getPrimaryHorizontal(offset) : lines.getSecondaryHorizontal(offset);
        float advance = Layout.getDesiredWidth(intrinsics.text, offset, offset + 1, intrinsics.paint);
        float left = rtl ? start - advance : start;
        return new RectF(left, lines.getLineTop(line), left + advance, lines.getLineBottom(line));
    }
}
