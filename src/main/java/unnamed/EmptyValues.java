/*
 * Non-instantiable holder of ABSENT, one shared anonymous OptionalValue with no members.
 */
package unnamed;

public final class EmptyValues {
    public static final OptionalValue ABSENT = new OptionalValue() {};

    private EmptyValues() {}
}
