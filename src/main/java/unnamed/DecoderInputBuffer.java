package unnamed;

/** Receives one sample a sample stream reads. */
public final class DecoderInputBuffer {
    public long timeUs;
    public byte[] data;
    public boolean endOfStream;
}
