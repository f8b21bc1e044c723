package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A float animated toward a target. animateTo suspends its caller until the animation settles,
 * unless the value is already at the target.
 */
public final class Animatable {
    public float value;
    private float target;
    private ResumeCallback<Object> waiting;

    public Animatable(float value) {
        this.value = value;
    }

    public boolean isRunning() {
        return waiting != null;
    }

    public Object animateTo(ResumeCallback<Object> continuation, float target) {
        if (value == target) {
            return Unit.INSTANCE;
        }
        this.target = target;
        this.waiting = continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** Ends the running animation at its target and resumes whoever waits for it. */
    public void settle() {
        ResumeCallback<Object> continuation = waiting;
        if (continuation != null) {
            waiting = null;
            value = target;
            continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
