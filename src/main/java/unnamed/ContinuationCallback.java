package unnamed;

import java.io.IOException;

public final class ContinuationCallback implements SuccessListener, NextListener, HttpCallback {
    public final ResumableTask continuation;

    public ContinuationCallback(ResumableTask continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(HttpCall call, IOException iOException) {
        ResumableTask continuation = this.continuation;
        if (!(continuation.state() instanceof CancelledState)) {
            continuation.resumeWith(new FailureResult(iOException));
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
    public void onResponse(HttpCall call, HttpResponse response) {
        this.continuation.resumeWith(response);
    }

    @Override
    public void onResult(Object object) {
        OperationResult operationResult = (OperationResult) object;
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
            continuation.resumeWith(new FailureResult(error));
        }
    }
}
