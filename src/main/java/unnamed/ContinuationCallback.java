/*
 * Routes several callback styles, including OkHttp's Callback, onto one ResumableTask. onNext,
 * onResult and onSuccess resume only while the task's state is ActiveState. onFailure wraps the
 * IOException in a Result.Failure unless the state is CancelledState. onResponse resumes with the
 * Response without checking state. onSuccess receives an OperationError and resumes with it as a
 * failure.
 */
package unnamed;

import java.io.IOException;

import kotlin.Result;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ContinuationCallback implements SuccessListener, NextListener, Callback {
    public final ResumableTask continuation;

    public ContinuationCallback(ResumableTask continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        ResumableTask continuation = this.continuation;
        if (!(continuation.state() instanceof CancelledState)) {
            continuation.resumeWith(new Result.Failure(iOException));
        }
    }

    @Override
    public void onNext(Object object) {
        ResumableTask continuation = this.continuation;
        if (continuation.state() instanceof ActiveState) {
            continuation.resumeWith(object);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // No state check is made here, so the task is resumed with the Response in whatever state
        // it is in.
        this.continuation.resumeWith(response);
    }

    @Override
    public void onResult(Object object) {
        OperationResult operationResult = (OperationResult) object;
        // The getClass call makes a null result throw before any resume happens; onSuccess does
        // the same for its error.
        operationResult.getClass();
        ResumableTask continuation = this.continuation;
        if (continuation.state() instanceof ActiveState) {
            continuation.resumeWith(operationResult);
        }
    }

    @Override
    public void onSuccess(Object object) {
        OperationError error = (OperationError) object;
        error.getClass();
        ResumableTask continuation = this.continuation;
        if (continuation.state() instanceof ActiveState) {
            continuation.resumeWith(new Result.Failure(error));
        }
    }
}
