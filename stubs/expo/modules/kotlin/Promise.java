// Stand-in for Expo modules core's Promise (outside code, not served): how a module settles an
// asynchronous call; the host implements it.
package expo.modules.kotlin;

import expo.modules.kotlin.exception.CodedException;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message, Throwable cause);

    default void reject(CodedException exception) {
        reject(exception.getCode(), exception.getMessage(), exception.getCause());
    }
}
