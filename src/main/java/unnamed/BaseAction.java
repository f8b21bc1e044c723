/*
 * An abstract Runnable that adds no members of its own.
 */
package unnamed;

public abstract class BaseAction implements Runnable {
}
