package unnamed;

/** Receives the format a sample stream reads. */
public final class b6a {
    public Object format;
}
