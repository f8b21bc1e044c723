/*
 * Shared singleton action whose run does nothing.
 */
package unnamed;

public final class NoOpHandler extends BaseAction {

    public static final NoOpHandler INSTANCE = new NoOpHandler();

    @Override
    public final void run() {
        // Do nothing.
    }
}
