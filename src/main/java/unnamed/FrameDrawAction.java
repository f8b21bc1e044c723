/*
 * Wraps a painting step as a two-argument Kotlin function: each call resolves a color from the
 * stored ColorSource and flag, then paints the ColorMap's value with it onto the DrawTarget. The
 * three fields are fixed at construction, so one instance repeats the same paint on every call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FrameDrawAction implements Function2
{
    public final int kind;
    public final ColorSource source;
    public final boolean flag;

    public FrameDrawAction(ColorSource source, boolean b, int kind)
    {
        this.kind = kind;
        this.source = source;
        this.flag = b;
    }

    @Override
    public final Object invoke(Object v, Object v1)
    {
        int kind = this.kind;
        boolean flag = this.flag;
        ColorSource source = this.source;
        // Both arguments arrive as Object; a first argument that is not a DrawTarget, or a second
        // that is not a ColorMap, fails with ClassCastException before any color is resolved.
        DrawTarget scope = (DrawTarget) v;
        ColorMap colormap = (ColorMap) v1;
        switch (kind)
        {
            case 0:
                long targetColor = source.resolveColor(flag, true);
                ColorPainter.paint(scope, colormap.value, targetColor);
                return Unit.INSTANCE;
            case 1:
                targetColor = source.resolveColor(flag, true);
                ColorPainter.paint(scope, colormap.value, targetColor);
                return Unit.INSTANCE;
            default:
                targetColor = source.resolveColor(flag, true);
                ColorPainter.paint(scope, colormap.value, targetColor);
                return Unit.INSTANCE;
        }
    }
}
