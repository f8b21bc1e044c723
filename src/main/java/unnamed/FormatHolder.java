package unnamed;

/** Receives the format a sample stream reads. */
public final class FormatHolder {
    public Object format;
}
