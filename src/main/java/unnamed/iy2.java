package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class iy2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private iy2() {}
}
