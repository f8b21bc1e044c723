/*
 * Lays out the sample text once in the given style, resolved for left-to-right text, with no spans
 * and no width or height limit. It then rounds the paragraph's width and height up and packs them.
 */
package unnamed;

import kotlin.collections.EmptyList;

/** The size of a line of sample text in a style, packed as width << 32 | height. */
public final class DefaultTextSize {
    public static final String sampleText = "HHHHHHHHHH";

    private DefaultTextSize() {}

    public static long compute(StyleSpec style, DensityInfo density, FontResolver fontResolver) {
        TextIntrinsics intrinsics = new TextIntrinsics(new AnnotatedText(sampleText, EmptyList.INSTANCE), density,
                fontResolver, StyleDefaults.resolve(style, Direction.LTR), EmptyList.INSTANCE, true);
        ParagraphLayout paragraph = new ParagraphLayout(intrinsics,
                ConstraintsFactory.create(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE), 1, 1);
        // For example, a width of 70.2 and a height of 18.6 give 71L << 32 | 19.
        return (long) Math.ceil(paragraph.width) << 32 | (long) Math.ceil(paragraph.height);
    }
}
