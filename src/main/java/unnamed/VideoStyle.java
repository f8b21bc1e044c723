/*
 * An immutable holder for a video's top and bottom margins, corner radius, aspect ratio and
 * background color, with value-based equals, hashCode and toString.
 */
package unnamed;

public final class VideoStyle {
    public final float marginTop;
    public final float marginBottom;
    public final float borderRadius;
    public final float aspectRatio;
    public final int backgroundColor;

    public VideoStyle(float marginTop, float marginBottom, float borderRadius, float aspectRatio, int backgroundColor) {
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.borderRadius = borderRadius;
        this.aspectRatio = aspectRatio;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoStyle)) {
            return false;
        }
        VideoStyle otherStyle = (VideoStyle) obj;
        // Float.compare is used instead of ==, so two NaN fields count as equal while 0.0 and -0.0
        // differ.
        if (Float.compare(this.marginTop, otherStyle.marginTop) != 0) {
            return false;
        }
        if (Float.compare(this.marginBottom, otherStyle.marginBottom) != 0) {
            return false;
        }
        if (Float.compare(this.borderRadius, otherStyle.borderRadius) != 0) {
            return false;
        }
        if (Float.compare(this.aspectRatio, otherStyle.aspectRatio) != 0) {
            return false;
        }
        return this.backgroundColor == otherStyle.backgroundColor;
    }

    @Override
    public final int hashCode() {
        // The hash starts from marginTop and folds in the other three floats in declaration order,
        // passing 31 at each step, then adds backgroundColor. It draws on the same five fields as
        // equals.
        int result = Float.hashCode(this.marginTop);
        return this.backgroundColor + BindingUtils.foldHash(this.aspectRatio, BindingUtils.foldHash(this.borderRadius, BindingUtils.foldHash(this.marginBottom, result * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The string is built field by field in declaration order, with each label shown here, and
        // ends with backgroundColor and a closing parenthesis.
        StringBuilder builder = StringFormat.start("VideoStyle(marginTop=", this.marginTop, ", marginBottom=", this.marginBottom, ", borderRadius=");
        BuilderAppender.appendPair(builder, this.borderRadius, ", aspectRatio=", this.aspectRatio, ", backgroundColor=");
        return StringFormat.finishWithInt(this.backgroundColor, ")", builder);
    }
}
