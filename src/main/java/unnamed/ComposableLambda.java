/*
 * Captures the layout, spacing, shape, color, typography and enabled settings for one of two
 * composable blocks so a composer can invoke them later as a two-argument function. The
 * constructor taking a float before the shape sets kind to 1, and the one taking the shape first
 * sets kind to 0. The trailing int parameter is ignored by both. When invoked, the captured fields
 * are forwarded unchanged to showPrimary or showSecondary, together with the composer passed as
 * the first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final boolean enabled;
    public final int kind;
    public final LayoutModifier modifier;
    public final float startSpacing;
    public final ColorSchemeSpec colorScheme;
    public final ShapeSpec shape;
    public final ColorSet colors;
    public final float borderWidth;
    public final float endSpacing;
    public final TypographySpec typography;
    public final float elevation;

    public ComposableLambda(LayoutModifier modifier, float f, ShapeSpec shape, float f2, ColorSet colors, boolean bl, float f3, float f4, TypographySpec typography, ColorSchemeSpec colorScheme, int n) {
        this.kind = 1;
        this.modifier = modifier;
        this.startSpacing = f;
        this.shape = shape;
        this.endSpacing = f2;
        this.colors = colors;
        this.enabled = bl;
        this.elevation = f3;
        this.borderWidth = f4;
        this.typography = typography;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The constructors only ever set kind to 0 or 1, so the default branch is the kind-1 path
        // that calls showSecondary.
        switch (this.kind) {
            case 0: {
                ComposerHandle composer = (ComposerHandle) object;
                ((Integer) object2).getClass();
                // The Integer passed in is only cast, and that cast throws if it is null or
                // another type. The flags sent on come from ChangedFlags.update applied to the
                // same fixed constant in both branches.
                int changed = ChangedFlags.update(805306377);
                ComposableBlocks.showPrimary(this.startSpacing, this.endSpacing, this.elevation, this.borderWidth, changed, this.modifier, this.colorScheme, composer, this.shape, this.typography, this.colors, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                ComposerHandle composer = (ComposerHandle) object;
                ((Integer) object2).getClass();
                int changed = ChangedFlags.update(805306377);
                ComposableBlocks.showSecondary(this.startSpacing, this.endSpacing, this.elevation, this.borderWidth, changed, this.modifier, this.colorScheme, composer, this.shape, this.typography, this.colors, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposableLambda(LayoutModifier modifier, ShapeSpec shape, float f, float f2, ColorSet colors, boolean bl, float f3, float f4, TypographySpec typography, ColorSchemeSpec colorScheme, int n) {
        this.kind = 0;
        this.modifier = modifier;
        this.shape = shape;
        this.startSpacing = f;
        this.endSpacing = f2;
        this.colors = colors;
        this.enabled = bl;
        this.elevation = f3;
        this.borderWidth = f4;
        this.typography = typography;
        this.colorScheme = colorScheme;
    }
}
