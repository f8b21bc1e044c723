/*
 * A unit of work whose execute call returns an untyped result.
 */
package unnamed;

public interface Action {
    Object execute();
}
