package unnamed;

import kotlin.Unit;

/** Publishes the authenticated user to the session view model. */
public final class SessionJob extends ddd {
    public final SessionViewModel viewModel;
    public final UserAccount user;
    public final int kind;

    public SessionJob(SessionViewModel viewModel, UserAccount user, hv2<Object> completion, int kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public hv2<Object> create(Object value, hv2<Object> completion) {
        return new SessionJob(viewModel, user, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ydh.d(result);
        viewModel.sessionUser.setValue(user);
        return Unit.INSTANCE;
    }
}
