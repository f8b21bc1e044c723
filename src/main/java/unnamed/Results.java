package unnamed;

import kotlin.Result;

public final class Results {
    private Results() {}

    /** Throws the exception of a failed result; any other result passes. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Result.Failure) {
            Results.<RuntimeException>rethrow(((Result.Failure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable exception) throws E {
        throw (E) exception;
    }
}
