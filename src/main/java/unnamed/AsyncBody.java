/*
 * The body of an async function, called with its owner holder and the arguments of the call.
 */
package unnamed;

public interface AsyncBody {
    Object call(OwnerHolder owner, Object[] args);
}
