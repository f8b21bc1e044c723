/*
 * An abstract message base whose unknown fields start out as EMPTY.
 */
package unnamed;

public abstract class GeneratedMessage implements MessageBase {
    public UnknownFields unknownFields = UnknownFields.EMPTY;
}
