/*
 * Captures microphone audio into a file as raw 16-bit little-endian samples with no header, while
 * tracking the bytes written and a metering level in decibels. record runs a blocking read loop
 * and has to happen before release, because release frees the AudioRecord and then completes
 * stopSignal. The volatile fields let other threads read progress while the loop runs.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

// One microphone recording: 16 kHz mono 16-bit PCM written into a file.
public final class RecordingSession {
    public static final int SAMPLE_RATE = 16000;
    public final File file;
    public final AudioRecord audioRecord;
    public final CompletableJob stopSignal = JobKt.Job((Job) null);
    public volatile Job job;
    public volatile boolean released;
    public volatile long bytesWritten;
    /**
     * -160 dB is both the starting level and the floor used for silence.
     */
    public volatile double meteringLevel = -160.0;

    public RecordingSession(File file) {
        this.file = file;
        // getMinBufferSize can return a negative error code, and Math.max keeps the buffer at 3200
        // bytes or more, which is 100 ms of 16 kHz mono 16-bit audio.
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        this.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, 3200));
    }

    // Records until the duration is written, the scope is cancelled or shouldStop says so.
    public void record(CoroutineScope scope, double seconds, Function0<Boolean> shouldStop) throws IOException {
        // The target is in bytes, two per sample; for example, 1.5 s gives 24000 samples, or 48000
        // bytes.
        long target = (long) (seconds * SAMPLE_RATE) * 2;
        short[] samples = new short[1600];
        byte[] bytes = new byte[samples.length * 2];
        audioRecord.startRecording();
        try (FileOutputStream out = new FileOutputStream(file)) {
            while (bytesWritten < target && CoroutineScopeKt.isActive(scope) && !shouldStop.invoke()) {
                // Reads no more samples than are still owed, so the file ends exactly at the
                // target; for example, with 1000 bytes left it reads 500 samples.
                int count = audioRecord.read(samples, 0, (int) Math.min(samples.length, (target - bytesWritten) / 2));
                // A zero or negative count, which is an error code, ends recording instead of
                // looping forever.
                if (count <= 0) {
                    break;
                }
                double sum = 0;
                for (int i = 0; i < count; i++) {
                    sum += (double) samples[i] * samples[i];
                    // The low byte is written first, which makes the PCM little-endian.
                    bytes[2 * i] = (byte) samples[i];
                    bytes[2 * i + 1] = (byte) (samples[i] >> 8);
                }
                out.write(bytes, 0, count * 2);
                bytesWritten += count * 2L;
                double rms = Math.sqrt(sum / count);
                // The level is the chunk's RMS in decibels against full scale 32768, clamped at
                // -160; for example, an RMS of 3276.8 gives -20 dB.
                meteringLevel = rms > 0 ? Math.max(-160.0, 20 * Math.log10(rms / 32768.0)) : -160.0;
            }
        } finally {
            // stop runs even when a read or write throws, so the microphone is not left recording.
            audioRecord.stop();
        }
    }

    public void release() {
        released = true;
        audioRecord.release();
        stopSignal.complete();
    }
}
