/*
 * resumeWith runs invokeSuspend with the resume value. The COROUTINE_SUSPENDED marker means the
 * body will resume later, so nothing is forwarded. A normal result, or a thrown error wrapped in
 * Result.Failure, is passed to the completion when one exists.
 */
package unnamed;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A suspending body: resuming it runs invokeSuspend, and once the body finishes (or throws) its
 * outcome goes on to the completion.
 */
public abstract class SuspendLambda implements ResumeCallback<Object> {
    public final int arity;
    public final ResumeCallback<Object> completion;

    protected SuspendLambda(int arity, ResumeCallback<Object> completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public ResumeCallback<Object> create(Object value, ResumeCallback<Object> completion) {
        // Subclasses that support creating fresh instances must override this; the base version
        // always throws.
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public final void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable e) {
            outcome = new Result.Failure(e);
        }
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
