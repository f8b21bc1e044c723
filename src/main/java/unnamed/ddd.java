package unnamed;

import kotlin.Result;

/**
 * A suspending body: resuming it runs invokeSuspend, and once the body finishes (or throws) its
 * outcome goes on to the completion.
 */
public abstract class ddd implements hv2<Object> {
    public final int arity;
    public final hv2<Object> completion;

    protected ddd(int arity, hv2<Object> completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public hv2<Object> create(Object value, hv2<Object> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public final void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == iy2.COROUTINE_SUSPENDED) {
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
