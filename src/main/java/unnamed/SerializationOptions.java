package unnamed;

/** A message whose fields are all unknown to this side: it carries them as unknown fields. */
public final class SerializationOptions extends GeneratedMessage {
    public static final SerializationOptions defaultInstance = new SerializationOptions(UnknownFields.EMPTY);

    public SerializationOptions(UnknownFields unknownFields) {
        this.unknownFields = unknownFields;
    }
}
