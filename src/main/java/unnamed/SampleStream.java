package unnamed;

/** A stream of samples a renderer reads from. */
public interface SampleStream {
    void maybeThrowError();

    boolean isReady();

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    int skipData(long position);
}
