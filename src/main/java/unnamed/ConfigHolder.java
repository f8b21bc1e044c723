/*
 * Declares three hooks whose default bodies do nothing or return null.
 */
package unnamed;

public interface ConfigHolder {
    default void onChanged(ChangeListener listener) {}
    default Fallback getFallback() { return null; }
    default byte[] getFallbackBytes() { return null; }
}
