package unnamed;

/** Sends events through the runtime holder it belongs to. */
public final class EventDispatcher {
    public final RuntimeHolder holder;

    public EventDispatcher(RuntimeHolder holder) {
        this.holder = holder;
    }
}
