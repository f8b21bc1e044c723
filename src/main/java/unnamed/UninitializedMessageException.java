/*
 * An unchecked exception declaring no members beyond RuntimeException's defaults.
 */
package unnamed;

public class UninitializedMessageException extends RuntimeException {
}
