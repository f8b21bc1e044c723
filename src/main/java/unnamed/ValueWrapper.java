/*
 * Writes named JSON fields to an Android JsonWriter: nulls, strings, booleans, numbers and enum
 * names go out directly, and any other value becomes a nested object filled by the ValueWriter the
 * registry returns for it, which is handed this wrapper to add its fields.
 */
package unnamed;

import android.util.JsonWriter;
import java.io.IOException;

public final class ValueWrapper {
    private final JsonWriter writer;
    private final EncoderRegistry registry;

    ValueWrapper(JsonWriter writer, EncoderRegistry registry) {
        this.writer = writer;
        this.registry = registry;
    }

    public ValueWrapper add(FieldDescriptor field, Object value) throws IOException {
        writer.name(field.name);
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof String) {
            writer.value((String) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Enum) {
            writer.value(((Enum<?>) value).name());
        } else {
            writeObject(value);
        }
        return this;
    }

    /**
     * beginObject and endObject bracket the encoder's call, so every add it makes lands inside the
     * nested object.
     */
    void writeObject(Object value) throws IOException {
        ValueWriter valueWriter = registry.writerFor(value);
        writer.beginObject();
        valueWriter.encode(value, this);
        writer.endObject();
    }
}
