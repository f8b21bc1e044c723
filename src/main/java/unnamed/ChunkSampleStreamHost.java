package unnamed;

/** The primary stream of chunked media whose embedded tracks EmbeddedSampleStream reads. */
public final class ChunkSampleStreamHost {
    public static final long TIME_UNSET = -9223372036854775807L;

    public final MediaEventDispatcher eventDispatcher;
    public final int[] trackTypes;
    public final Object[] trackFormats;
    public long positionUs;
    public long pendingResetPositionUs = TIME_UNSET;
    public boolean loadingFinished;
    public MediaChunk currentChunk;

    public ChunkSampleStreamHost(MediaEventDispatcher eventDispatcher, int[] trackTypes, Object[] trackFormats) {
        this.eventDispatcher = eventDispatcher;
        this.trackTypes = trackTypes;
        this.trackFormats = trackFormats;
    }

    /** Whether a seek is waiting to reset the stream. */
    public boolean isPendingReset() {
        return pendingResetPositionUs != TIME_UNSET;
    }
}
