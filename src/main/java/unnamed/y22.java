package unnamed;

/**
 * Reads one embedded track of the parent stream. Reads, skips and readiness checks all yield
 * nothing while parent.x() is true.
 */
public final class y22 implements dmb {
    public final ChunkSampleStreamHost chunkStream;
    public final cmb sampleQueue;
    public final int track;
    public boolean notified;
    public final ChunkSampleStreamHost parent;

    public y22(ChunkSampleStreamHost primaryStream, ChunkSampleStreamHost embeddedTracks, cmb queue, int index) {
        this.parent = primaryStream;
        this.chunkStream = embeddedTracks;
        this.sampleQueue = queue;
        this.track = index;
    }

    // Reports this track's format once, before its first sample is read or skipped.
    public final void notifyFormatChanged() {
        if (!this.notified) {
            ChunkSampleStreamHost chunkStream = this.parent;
            cj5 eventDispatcher = chunkStream.eventDispatcher;
            int[] trackTypes = chunkStream.trackTypes;
            int track = this.track;
            int trackType = trackTypes[track];
            long positionUs = chunkStream.positionUs;
            eventDispatcher.y(trackType, chunkStream.trackFormats[track], 0, null, positionUs);
            // Set only after the event is dispatched, so later reads and skips do not repeat it.
            this.notified = true;
        }
    }

    @Override
    public final void c() {
    }

    @Override
    public final boolean isReady() {
        ChunkSampleStreamHost chunkStream = this.parent;
        if (!chunkStream.x()) {
            return this.sampleQueue.x(chunkStream.L0);
        }
        return false;
    }

    @Override
    public final int j(b6a formatHolder, jf3 buffer, int readFlags) {
        ChunkSampleStreamHost chunkStream = this.parent;
        if (chunkStream.x()) {
            return -3;
        }
        nq0 currentChunk = chunkStream.currentChunk;
        if (currentChunk != null) {
            // Returns -3 once the read index has reached currentChunk.e(track + 1), so reads never
            // cross that boundary.
            int firstSampleIndex = currentChunk.e(this.track + 1);
            int readIndex = this.sampleQueue.t();
            if (firstSampleIndex <= readIndex) {
                return -3;
            }
        }
        notifyFormatChanged();
        return this.sampleQueue.C(formatHolder, buffer, readFlags, chunkStream.L0);
    }

    @Override
    public final int l(long position) {
        ChunkSampleStreamHost chunkStream = this.parent;
        if (chunkStream.x()) {
            return 0;
        }
        int skipCount = this.sampleQueue.v(position, chunkStream.L0);
        nq0 currentChunk = chunkStream.currentChunk;
        cmb sampleQueue = this.sampleQueue;
        if (currentChunk != null) {
            int firstSampleIndex = currentChunk.e(this.track + 1);
            int readIndex = sampleQueue.t();
            // Skips are capped at the same boundary. For example, with 10 skippable samples, e()
            // giving 7 and a read index of 4, only 3 are skipped.
            skipCount = Math.min(skipCount, firstSampleIndex - readIndex);
        }
        sampleQueue.G(skipCount);
        // The format is reported only when at least one sample is actually skipped.
        if (skipCount > 0) {
            notifyFormatChanged();
        }
        return skipCount;
    }
}
