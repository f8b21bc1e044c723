/*
 * Accumulates unknown fields, starting from UnknownFields.EMPTY and appending those of each merged
 * message. buildPartial wraps whatever fields have gathered so far in a new SerializationOptions.
 */
package unnamed;

public final class SerializationOptionsBuilder {
    private UnknownFields unknownFields = UnknownFields.EMPTY;

    public static SerializationOptionsBuilder newBuilder() {
        return new SerializationOptionsBuilder();
    }

    public void mergeFrom(SerializationOptions other) {
        unknownFields = unknownFields.concat(other.unknownFields);
    }

    public SerializationOptions buildPartial() {
        return new SerializationOptions(unknownFields);
    }
}
