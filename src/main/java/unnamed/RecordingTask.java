/*
 * Acts as a coroutine body: invoking it runs the blocking RecordingSession.record loop with the
 * scope, the duration and the callback, then returns Unit. The callback is checked before each
 * read and can end the recording early. An IOException from the file is rethrown unchecked as
 * IllegalStateException, because Function2.invoke cannot declare checked exceptions.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// The recording coroutine's body: records the session on the scope's thread.
public final class RecordingTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RecordingSession session;
    public final RecordingCallback callback;
    public final double seconds;

    public RecordingTask(RecordingSession session, RecordingCallback callback, double seconds, Continuation<?> completion) {
        this.session = session;
        this.callback = callback;
        this.seconds = seconds;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        try {
            session.record(scope, seconds, callback);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
