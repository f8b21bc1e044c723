/*
 * An enum whose only constant is RETURNS_CONSTANT.
 */
package unnamed;

public enum AnswerKind {
    RETURNS_CONSTANT
}
