/*
 * An abstract base that stores the request scope and name it was created with.
 */
package unnamed;

public abstract class NamedContext {
    public final RequestScope scope;
    public final String name;

    protected NamedContext(RequestScope scope, String name) {
        this.scope = scope;
        this.name = name;
    }
}
