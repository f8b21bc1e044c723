package unnamed;

import kotlin.Result;
import kotlin.Unit;

public final class Coroutines {
    private Coroutines() {}

    /** Starts the body at once on the calling thread; a failure it ends with is reported. */
    public static void launch(hy2 scope, Object context, Object start, ddd block, int defaults) {
        hv2<Object> completion = result -> {
            if (result instanceof Result.Failure) {
                Failures.report(((Result.Failure) result).exception);
            }
        };
        block.create(scope, completion).resumeWith(Unit.INSTANCE);
    }
}
