/*
 * A two-argument coroutine step that, on resuming, sets the view model's account value to the
 * given user and completes with Unit.
 */
package unnamed;

import kotlin.Unit;

/** Publishes the signed-in user to the account view model. */
public final class UserJob extends SuspendLambda {
    public final UserAccount user;
    public final AccountViewModel viewModel;
    public final int kind;

    public UserJob(UserAccount user, AccountViewModel viewModel, ResumeCallback<Object> completion, int kind) {
        super(2, completion);
        this.user = user;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public ResumeCallback<Object> create(Object value, ResumeCallback<Object> completion) {
        return new UserJob(user, viewModel, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
        viewModel.account.setValue(user);
        return Unit.INSTANCE;
    }
}
