/*
 * Turns objects into JSON text using writers registered per exact runtime class. Callers chain
 * register calls, then call encode, which writes through a ValueWrapper and returns the buffered
 * text. ValueWrapper calls back into writerFor to find the writer for each value.
 */
package unnamed;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public final class EncoderRegistry {
    private final Map<Class<?>, ValueWriter> writers = new HashMap<>();

    public EncoderRegistry register(Class<?> type, ValueWriter writer) {
        // A second registration for the same class replaces the first.
        writers.put(type, writer);
        return this;
    }

    public String encode(Object value) throws IOException {
        StringWriter out = new StringWriter();
        JsonWriter json = new JsonWriter(out);
        new ValueWrapper(json, this).writeObject(value);
        // The flush is needed so every buffered character reaches the StringWriter before its text
        // is read.
        json.flush();
        return out.toString();
    }

    ValueWriter writerFor(Object value) throws IOException {
        // The lookup uses the exact class, so a subclass of a registered type is not matched, and
        // value must not be null.
        ValueWriter writer = writers.get(value.getClass());
        if (writer == null) {
            throw new IOException("No encoder registered for " + value.getClass().getName());
        }
        return writer;
    }
}
