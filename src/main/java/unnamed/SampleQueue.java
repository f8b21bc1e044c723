package unnamed;

import java.util.ArrayList;

/**
 * One track's queue of samples and its read position. Reads return -5 with the format first,
 * then -4 with each sample, -3 when nothing is there yet.
 */
public final class SampleQueue {
    private final Object format;
    private final ArrayList<Long> times = new ArrayList<>();
    private final ArrayList<byte[]> samples = new ArrayList<>();
    private int readIndex;

    public SampleQueue(Object format) {
        this.format = format;
    }

    public void append(long timeUs, byte[] data) {
        times.add(timeUs);
        samples.add(data);
    }

    public boolean isReady(boolean loadingFinished) {
        return loadingFinished || readIndex < times.size();
    }

    public int getReadIndex() {
        return readIndex;
    }

    public int read(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags, boolean loadingFinished) {
        if (formatHolder.format != format) {
            formatHolder.format = format;
            return -5;
        }
        if (readIndex == times.size()) {
            if (!loadingFinished) {
                return -3;
            }
            buffer.endOfStream = true;
            return -4;
        }
        buffer.timeUs = times.get(readIndex);
        buffer.data = samples.get(readIndex);
        readIndex++;
        return -4;
    }

    /** How many samples from the read position lie at or before the position. */
    public int getSkipCount(long positionUs, boolean loadingFinished) {
        int count = 0;
        while (readIndex + count < times.size() && times.get(readIndex + count) <= positionUs) {
            count++;
        }
        return count;
    }

    public void skip(int count) {
        readIndex += count;
    }
}
