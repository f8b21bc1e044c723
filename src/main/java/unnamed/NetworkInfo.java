/*
 * An abstract network-info base that declares no members.
 */
package unnamed;

public abstract class NetworkInfo {
}
