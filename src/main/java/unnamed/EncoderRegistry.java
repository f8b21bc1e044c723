package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public final class EncoderRegistry {
    private final Map<Class<?>, ValueWriter> writers = new HashMap<>();

    public EncoderRegistry register(Class<?> type, ValueWriter writer) {
        writers.put(type, writer);
        return this;
    }

    public String encode(Object value) throws IOException {
        ValueWriter writer = writers.get(value.getClass());
        if (writer == null) {
            throw new IOException("No encoder registered for " + value.getClass().getName());
        }
        JSONObject context = new JSONObject();
        writer.encode(value, context);
        return context.toString();
    }
}
