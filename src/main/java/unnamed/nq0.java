package unnamed;

/** A loaded media chunk: the index of its first sample in each track's queue. */
public final class nq0 {
    private final int[] firstSampleIndices;

    public nq0(int[] firstSampleIndices) {
        this.firstSampleIndices = firstSampleIndices;
    }

    public int e(int trackIndex) {
        return firstSampleIndices[trackIndex];
    }
}
