package unnamed;

import java.util.ArrayList;
import java.util.Map;

/** Records the blocks composed through it. */
public final class ComposerHandle {
    public final ArrayList<Map<String, Object>> emitted = new ArrayList<>();

    public void emit(Map<String, Object> node) {
        emitted.add(node);
    }
}
