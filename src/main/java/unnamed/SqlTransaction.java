/*
 * A single-method callback that takes a database object and returns any result.
 */
package unnamed;

public interface SqlTransaction {
    Object apply(Object database);
}
