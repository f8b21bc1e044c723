package unnamed;

/**
 * Reads one embedded track of the parent stream. Reads, skips and readiness checks all yield
 * nothing while parent.isPendingReset() is true.
 */
public final class EmbeddedSampleStream implements SampleStream {
    public final ChunkSampleStreamHost chunkStream;
    public final SampleQueue sampleQueue;
    public final int track;
    public boolean notified;
    public final ChunkSampleStreamHost parent;

    public EmbeddedSampleStream(ChunkSampleStreamHost primaryStream, ChunkSampleStreamHost embeddedTracks, SampleQueue queue, int index) {
        this.parent = primaryStream;
        this.chunkStream = embeddedTracks;
        this.sampleQueue = queue;
        this.track = index;
    }

    // Reports this track's format once, before its first sample is read or skipped.
    public final void notifyFormatChanged() {
        if (!this.notified) {
            ChunkSampleStreamHost chunkStream = this.parent;
            MediaEventDispatcher eventDispatcher = chunkStream.eventDispatcher;
            int[] trackTypes = chunkStream.trackTypes;
            int track = this.track;
            int trackType = trackTypes[track];
            long positionUs = chunkStream.positionUs;
            eventDispatcher.downstreamFormatChanged(trackType, chunkStream.trackFormats[track], 0, null, positionUs);
            // Set only after the event is dispatched, so later reads and skips do not repeat it.
            this.notified = true;
        }
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final boolean isReady() {
        ChunkSampleStreamHost chunkStream = this.parent;
        if (!chunkStream.isPendingReset()) {
            return this.sampleQueue.isReady(chunkStream.loadingFinished);
        }
        return false;
    }

    @Override
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        ChunkSampleStreamHost chunkStream = this.parent;
        if (chunkStream.isPendingReset()) {
            return -3;
        }
        MediaChunk currentChunk = chunkStream.currentChunk;
        if (currentChunk != null) {
            // Returns -3 once the read index has reached currentChunk.getFirstSampleIndex(track + 1), so reads never
            // cross that boundary.
            int firstSampleIndex = currentChunk.getFirstSampleIndex(this.track + 1);
            int readIndex = this.sampleQueue.getReadIndex();
            if (firstSampleIndex <= readIndex) {
                return -3;
            }
        }
        notifyFormatChanged();
        return this.sampleQueue.read(formatHolder, buffer, readFlags, chunkStream.loadingFinished);
    }

    @Override
    public final int skipData(long position) {
        ChunkSampleStreamHost chunkStream = this.parent;
        if (chunkStream.isPendingReset()) {
            return 0;
        }
        int skipCount = this.sampleQueue.getSkipCount(position, chunkStream.loadingFinished);
        MediaChunk currentChunk = chunkStream.currentChunk;
        SampleQueue sampleQueue = this.sampleQueue;
        if (currentChunk != null) {
            int firstSampleIndex = currentChunk.getFirstSampleIndex(this.track + 1);
            int readIndex = sampleQueue.getReadIndex();
            // Skips are capped at the same boundary. For example, with 10 skippable samples, getFirstSampleIndex()
            // giving 7 and a read index of 4, only 3 are skipped.
            skipCount = Math.min(skipCount, firstSampleIndex - readIndex);
        }
        sampleQueue.skip(skipCount);
        // The format is reported only when at least one sample is actually skipped.
        if (skipCount > 0) {
            notifyFormatChanged();
        }
        return skipCount;
    }
}
