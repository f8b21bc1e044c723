/*
 * A singleton with a private constructor, so verifier is the only instance.
 */
package unnamed;

public final class EnumChecks {
    public static final EnumChecks verifier = new EnumChecks();

    private EnumChecks() {}
}
