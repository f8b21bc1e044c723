package unnamed;

/** A loaded media chunk: the index of its first sample in each track's queue. */
public final class MediaChunk {
    private final int[] firstSampleIndices;

    public MediaChunk(int[] firstSampleIndices) {
        this.firstSampleIndices = firstSampleIndices;
    }

    public int getFirstSampleIndex(int trackIndex) {
        return firstSampleIndices[trackIndex];
    }
}
