package unnamed;

/** Resolver named in a component annotation. */
public final class ArgumentResolver {
    public static final ArgumentResolver INSTANCE = new ArgumentResolver();
}
