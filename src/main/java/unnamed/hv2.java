package unnamed;

/** A continuation: resumed with a value or with a kotlin Result.Failure. */
public interface hv2<T> {
    void resumeWith(Object result);
}
