package unnamed;

/** Converter named in the filter chip's colors type. */
public final class ColorsConverter {
    public static final ColorsConverter INSTANCE = new ColorsConverter();
}
