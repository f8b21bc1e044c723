package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// When the recording job ends, however it ends, the session is released and its stop signal completes.
public final class RecordingCompletion implements Function1<Throwable, Unit> {
    public final int index;
    public final RecordingSession session;

    public RecordingCompletion(int index, RecordingSession session) {
        this.index = index;
        this.session = session;
    }

    @Override
    public Unit invoke(Throwable cause) {
        session.release();
        return Unit.INSTANCE;
    }
}
