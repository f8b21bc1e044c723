package unnamed;

import kotlin.Result;

public final class ydh {
    private ydh() {}

    /** Throws the exception of a failed result; any other result passes. */
    public static void d(Object result) {
        if (result instanceof Result.Failure) {
            ydh.<RuntimeException>rethrow(((Result.Failure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable exception) throws E {
        throw (E) exception;
    }
}
