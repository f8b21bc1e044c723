/*
 * An empty interface that is handed to ResultCollector.handle along with the results.
 */
package unnamed;

public interface RequestScope {
}
