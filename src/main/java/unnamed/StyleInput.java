/*
 * Captures the values that style resolution depends on, together with a POLICY that says when two
 * captures count as equivalent: both null, or equal density, font scale, direction and constraints
 * with the very same font resolver instance.
 */
package unnamed;

import java.util.function.BiPredicate;

public final class StyleInput {
    public static final BiPredicate<Object, Object> POLICY = (a, b) -> {
        if (a == null || b == null) {
            return a == b;
        }
        StyleInput x = (StyleInput) a;
        StyleInput y = (StyleInput) b;
        return x.densityValue == y.densityValue && x.fontScaleValue == y.fontScaleValue
                && x.direction == y.direction && x.fontResolver == y.fontResolver
                && x.constraints == y.constraints;
    };

    public final DensityInfo density;
    public final float densityValue;
    public final float fontScaleValue;
    public final Direction direction;
    public final FontResolver fontResolver;
    public final long constraints;

    public StyleInput(DensityInfo density, Direction direction, FontResolver fontResolver, long constraints) {
        this.density = density;
        // Density and font scale are read once here, so the policy compares these stored values
        // rather than the DensityInfo objects.
        this.densityValue = density.getDensity();
        this.fontScaleValue = density.getFontScale();
        this.direction = direction;
        this.fontResolver = fontResolver;
        this.constraints = constraints;
    }
}
