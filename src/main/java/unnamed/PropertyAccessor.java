package unnamed;

/** Reads and writes a component's properties by their descriptor index. */
public interface PropertyAccessor {
    Object __pika$PropertyGet(Object obj, int index);

    void __pika$PropertySet(Object obj, int index, Object value);
}
