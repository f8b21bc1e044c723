package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite messages. dispatchMethod answers method 1 with the memoized initialized flag,
 * 2 sets it, 3 gives the schema info, 4 a new instance, 5 a builder, 6 the default instance and
 * 7 the parser.
 */
public abstract class LiteMessageBase {
    private static final Map<Class<?>, LiteMessageBase> defaultInstances = new ConcurrentHashMap<>();
    private static final Map<Class<?>, MessageParser> parsers = new ConcurrentHashMap<>();

    public static void register(Class<?> type, LiteMessageBase defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public static MessageParser parserFor(Class<?> type) {
        return parsers.computeIfAbsent(type, key -> new MessageParser(defaultInstances.get(key)));
    }

    public abstract Object dispatchMethod(int method, LiteMessageBase instance);
}
