package unnamed;

import android.util.LruCache;

/** Keeps layout results by CacheKey: in an LRU map when it holds more than one, else the last entry. */
public final class ResultStore {
    public final LruCache map;
    public Object lastKey;
    public Object lastValue;

    public ResultStore(int capacity) {
        this.map = capacity > 1 ? new LruCache(capacity) : null;
    }
}
