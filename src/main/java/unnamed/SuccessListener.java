/*
 * A callback interface with two methods, each receiving one untyped object.
 */
package unnamed;

public interface SuccessListener {
    void onSuccess(Object object);

    void onResult(Object object);
}
