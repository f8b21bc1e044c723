package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class Coroutines {
    private Coroutines() {}

    /** Starts the body at once on the calling thread; a failure it ends with is reported. */
    public static void launch(CoroutineScope scope, Object context, Object start, SuspendLambda block, int defaults) {
        ResumeCallback<Object> completion = result -> {
            if (result instanceof Result.Failure) {
                Failures.report(((Result.Failure) result).exception);
            }
        };
        block.create(scope, completion).resumeWith(Unit.INSTANCE);
    }
}
