/*
 * A mutable float holder that starts at 0 until set is called.
 */
package unnamed;

public final class FloatState {
    private float value;

    public float value() {
        return value;
    }

    public void set(float value) {
        this.value = value;
    }
}
