package unnamed;

/**
 * A continuation that is resumed at most once: it is active until resumed (its state then holds
 * the result) or cancelled (later results are dropped).
 */
public final class ResumableTask {
    private final ResumeCallback<Object> delegate;
    private Object state = ActiveState.INSTANCE;

    public ResumableTask(ResumeCallback<Object> delegate) {
        this.delegate = delegate;
    }

    public synchronized Object state() {
        return state;
    }

    public synchronized void cancel() {
        if (state instanceof ActiveState) {
            state = new CancelledState();
        }
    }

    public void resumeWith(Object result) {
        synchronized (this) {
            if (state instanceof CancelledState) {
                return;
            }
            if (!(state instanceof ActiveState)) {
                throw new IllegalStateException("Already resumed, but proposed with update " + result);
            }
            state = result;
        }
        delegate.resumeWith(result);
    }
}
