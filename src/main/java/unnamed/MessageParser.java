/*
 * A parser that holds the default instance it was created with.
 */
package unnamed;

public final class MessageParser {
    public final Object defaultInstance;

    public MessageParser(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
