package unnamed;

/**
 * A callback that receives each next object passed to it.
 */
public interface NextListener {
    void onNext(Object object);
}
