package unnamed;

/** The primary stream of chunked media whose embedded tracks y22 reads. */
public final class ChunkSampleStreamHost {
    public static final long TIME_UNSET = -9223372036854775807L;

    public final cj5 eventDispatcher;
    public final int[] trackTypes;
    public final Object[] trackFormats;
    public long positionUs;
    public long pendingResetPositionUs = TIME_UNSET;
    public boolean L0;
    public nq0 currentChunk;

    public ChunkSampleStreamHost(cj5 eventDispatcher, int[] trackTypes, Object[] trackFormats) {
        this.eventDispatcher = eventDispatcher;
        this.trackTypes = trackTypes;
        this.trackFormats = trackFormats;
    }

    /** Whether a seek is waiting to reset the stream. */
    public boolean x() {
        return pendingResetPositionUs != TIME_UNSET;
    }
}
