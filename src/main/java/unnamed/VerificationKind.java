/*
 * Enum with a single constant, AT_MOST_ONCE, and no other members.
 */
package unnamed;

public enum VerificationKind {
    AT_MOST_ONCE
}
