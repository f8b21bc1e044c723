package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Maps each key to a collection of values; size counts the values, not the keys. */
public final class MultiValueMap {
    public final Map<Object, Collection<Object>> backing = new LinkedHashMap<>();
    public int size;
}
