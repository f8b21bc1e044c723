/*
 * Encodes one value, given a context object passed in by the caller.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    void encode(Object value, Object context) throws IOException;
}
