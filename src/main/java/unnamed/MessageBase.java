/*
 * A marker interface for messages that declares no methods.
 */
package unnamed;

public interface MessageBase {
}
