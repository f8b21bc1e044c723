/*
 * create returns a copy bound to a new completion that keeps the same view model, user and kind.
 * invokeSuspend rethrows a failed incoming result, then sets the user on viewModel.sessionUser and
 * returns Unit without suspending.
 */
package unnamed;

import kotlin.Unit;

/** Publishes the authenticated user to the session view model. */
public final class SessionJob extends SuspendLambda {
    public final SessionViewModel viewModel;
    public final UserAccount user;
    public final int kind;

    public SessionJob(SessionViewModel viewModel, UserAccount user, ResumeCallback<Object> completion, int kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public ResumeCallback<Object> create(Object value, ResumeCallback<Object> completion) {
        return new SessionJob(viewModel, user, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure is thrown before the user is published, so a failed result leaves sessionUser
        // untouched.
        Results.throwOnFailure(result);
        viewModel.sessionUser.setValue(user);
        return Unit.INSTANCE;
    }
}
