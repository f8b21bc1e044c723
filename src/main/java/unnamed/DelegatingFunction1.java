/*
 * Function reference that forwards its single argument to the bound receiver, with mode choosing
 * the route: mode 0 casts the argument to SinkEvent and passes it to EventSink.accept, and any
 * other mode unwraps an IntValue and passes its int to ItemTarget.handle.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DelegatingFunction1 extends FunctionReferenceImpl implements Function1 {

    public final int mode;

    public DelegatingFunction1(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
        super(arity, receiver, owner, name, signature, flags);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object arg) {
        // Both branches cast this.receiver, so the receiver given to the constructor must match
        // the mode, or the cast throws ClassCastException; each branch returns Unit.INSTANCE.
        switch (this.mode) {
            case 0: {
                SinkEvent event = (SinkEvent) arg;
                EventSink sink = (EventSink) this.receiver;
                sink.accept(event);
                return Unit.INSTANCE;
            }
            default: {
                int index = ((IntValue) arg).value;
                ItemTarget target = (ItemTarget) this.receiver;
                target.handle(index);
                return Unit.INSTANCE;
            }
        }
    }
}
