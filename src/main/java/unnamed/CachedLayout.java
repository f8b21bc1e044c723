/*
 * A mutable StateValue that holds the text, spans, style, density, constraints and other layout
 * inputs next to a LayoutResult.
 */
package unnamed;

import java.util.List;

public final class CachedLayout extends StateValue {
    public CharSequence text;
    public List spans;
    public Long composition;
    public boolean singleLine;
    public boolean softWrap;
    public StyleSpec style;
    public Direction direction;
    public float density;
    public float fontScale;
    public long constraints;
    public FontResolver fontResolver;
    public LayoutResult result;
}
