/*
 * Enum with one constant, PUBLIC, and no other members.
 */
package unnamed;

public enum Visibility {
    PUBLIC
}
