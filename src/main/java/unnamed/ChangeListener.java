/*
 * A listener with a single method, onChanged, that takes no arguments and returns nothing.
 */
package unnamed;

public interface ChangeListener {
    void onChanged();
}
