/*
 * A Modifier element whose only content is one Callback.
 */
package unnamed;

public final class CallbackModifier implements Modifier {
    public final Callback callback;

    public CallbackModifier(Callback callback) {
        this.callback = callback;
    }
}
