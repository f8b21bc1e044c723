/*
 * Bundles the style, density and font resolver that text measuring needs, held in final fields.
 */
package unnamed;

public final class TextMeasureConfig {
    public final StyleSpec style;
    public final DensityInfo density;
    public final FontResolver fontResolver;

    public TextMeasureConfig(StyleSpec style, DensityInfo density, FontResolver fontResolver) {
        this.style = style;
        this.density = density;
        this.fontResolver = fontResolver;
    }
}
