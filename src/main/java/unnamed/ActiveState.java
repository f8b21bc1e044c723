package unnamed;

/** A task not yet resumed or cancelled. */
public final class ActiveState {
    public static final ActiveState INSTANCE = new ActiveState();

    private ActiveState() {}
}
