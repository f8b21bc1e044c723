package unnamed;

/** A continuation: resumed with a value or with a kotlin Result.Failure. */
public interface ResumeCallback<T> {
    void resumeWith(Object result);
}
