/*
 * Passes a request scope and name unchanged to the NamedContext constructor.
 */
package unnamed;

public final class NamedRequestContext extends NamedContext {

    public NamedRequestContext(RequestScope scope, String name) {
        super(scope, name);
    }
}
