package unnamed;

/** A closed shape outline made of cubic curves, each starting where the previous one ends. */
public final class ShapeOutline {
    public final CurveList curves;

    public ShapeOutline(CurveList curves) {
        this.curves = curves;
    }
}
