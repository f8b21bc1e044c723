/*
 * A plain ArrayList of CubicCurve values under its own type, adding no members.
 */
package unnamed;

import java.util.ArrayList;

public final class CurveList extends ArrayList<CubicCurve> {
}
