package unnamed;

/**
 * A callback that is handed the index of one item.
 */
public interface ItemTarget {
    void handle(int index);
}
