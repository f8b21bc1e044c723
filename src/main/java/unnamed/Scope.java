/*
 * An empty final class, used as the scope type that Renderable holds.
 */
package unnamed;

public final class Scope {
}
