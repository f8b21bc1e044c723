/*
 * Immutable holder of one route string, pushed onto DestinationHandler's back stack.
 */
package unnamed;

public final class Destination {
    public final String route;

    public Destination(String route) {
        this.route = route;
    }
}
