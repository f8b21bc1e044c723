/*
 * An abstract message builder that keeps unknown fields, starting from EMPTY. It merges from a
 * stream or from another message, and build produces the message.
 */
package unnamed;

public abstract class MessageBuilder {
    public UnknownFields unknownFields = UnknownFields.EMPTY;

    public abstract MessageBuilder mergeFromStream(CodedInput input, ExtensionRegistry registry) throws InvalidMessageException;

    public abstract MessageBase build();

    public abstract MessageBuilder mergeFromMessage(GeneratedMessage message);
}
