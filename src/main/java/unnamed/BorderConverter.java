package unnamed;

/** Converter named in the filter chip's border type. */
public final class BorderConverter {
    public static final BorderConverter INSTANCE = new BorderConverter();
}
