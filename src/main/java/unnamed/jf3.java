package unnamed;

/** Receives one sample a sample stream reads. */
public final class jf3 {
    public long timeUs;
    public byte[] data;
    public boolean endOfStream;
}
