/*
 * A builder holding the default instance and a fresh instance made from it.
 */
package unnamed;

public final class LiteBuilder {
    private static final int NEW_INSTANCE = 4;
    public final LiteMessageBase defaultInstance;
    public final LiteMessageBase instance;

    public LiteBuilder(LiteMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The fresh instance comes from dispatchMethod with code 4 and is cast to the message
        // type.
        this.instance = (LiteMessageBase) defaultInstance.dispatchMethod(NEW_INSTANCE, null);
    }
}
