/*
 * Tests LiveVoiceRecorder through NativeCallDispatcher indices. Index 26 starts recording with an
 * options map, 27 returns a status map, 28 lists input devices, and 29 stops. A ShadowAudioRecord
 * source supplies fixed samples with an optional delay per read. The tests wait on the session's
 * stop signal before reading status, because recording continues on another thread.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioDeviceInfo;

import expo.modules.t3voicetranscription.LiveVoiceRecorder;

import java.util.*;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class LiveVoiceRecorderTest {
    private final LiveVoiceRecorder recorder = new LiveVoiceRecorder(RuntimeEnvironment.getApplication());

    private Object call(int index, Object... args) {
        // The recorder is passed as the first argument to the selected call.
        return new NativeCallDispatcher(index).invoke(args);
    }

    private Map<?, ?> status() {
        return (Map<?, ?>) call(27, recorder);
    }

    /**
     * Every read fills the requested range with one value and can sleep, letting a test keep a
     * recording running.
     */
    private void useSamples(short value, long delayMillis) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, value);
                LockSupport.parkNanos(delayMillis * 1_000_000);
                return size;
            }
        });
    }

    private static void awaitStop(RecordingSession session) throws InterruptedException {
        // This waits up to about 10 seconds without failing on a timeout, leaving the assertions
        // that follow to catch a recording that never stopped.
        for (int i = 0; i < 1000 && !session.stopSignal.isCompleted(); i++) {
            Thread.sleep(10);
        }
    }

    @After
    public void clearSource() {
        // The sample source is static, so it is cleared so that later tests do not read it.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordsPcmForTheDurationAndReportsStatus() throws Exception {
        // 16384 is half of full 16-bit scale, and 20·log10(0.5) ≈ -6.02 is the metering value
        // expected below.
        useSamples((short) 16384, 0);
        recorder.prepare();
        RecordingSession session = recorder.session;
        call(26, recorder, Map.of("forDuration", 0.5));
        awaitStop(session);
        Map<?, ?> status = status();
        assertEquals(true, status.get("canRecord"));
        assertEquals(false, status.get("isRecording"));
        assertEquals(500L, status.get("durationMillis"));
        // 16000 bytes in 0.5 s is 32000 bytes per second, or 16000 two-byte samples per second.
        assertEquals(16000L, status.get("fileSize"));
        assertEquals(-6.02, (Double) status.get("metering"), 0.01);
        assertTrue(((String) status.get("url")).startsWith("file:///"));

        recorder.prepare();
        // Preparing again resets the reported file size to 0.
        assertEquals(0L, status().get("fileSize"));
        session = recorder.session;
        call(26, recorder, Map.of());
        awaitStop(session);
        // With no forDuration, the recording stops by itself at 300000 ms.
        assertEquals(300_000L, status().get("durationMillis"));
    }

    @Test
    public void startFailsUnlessFreshlyPrepared() throws Exception {
        // Starting without prepare fails with IllegalArgumentException and leaves no URL.
        assertThrows(IllegalArgumentException.class, () -> call(26, recorder, Map.of()));
        Map<?, ?> status = status();
        assertEquals(false, status.get("canRecord"));
        assertNull(status.get("url"));
        useSamples((short) 0, 1);
        recorder.prepare();
        call(26, recorder, Map.of("forDuration", 0.05));
        // A second start while recording fails. Once that recording has stopped, another start
        // without a new prepare fails the same way.
        assertThrows(IllegalStateException.class, () -> call(26, recorder, Map.of()));
        awaitStop(recorder.session);
        assertThrows(IllegalStateException.class, () -> call(26, recorder, Map.of()));
    }

    @Test
    public void stopEndsTheRecording() throws Exception {
        // A 5 ms delay per read keeps the recording running while the test checks it.
        useSamples((short) 0, 5);
        recorder.prepare();
        RecordingSession session = recorder.session;
        call(26, recorder, Map.of());
        Thread.sleep(50);
        assertEquals(true, status().get("isRecording"));
        call(29, recorder);
        awaitStop(session);
        assertEquals(false, status().get("isRecording"));
    }

    @Test
    public void listsInputDevices() {
        AudioDeviceInfo mic = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_MIC).build();
        AudioDeviceInfo headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build();
        shadowOf(recorder.audioManager).setInputDevices(List.of(mic, headset));
        List<?> devices = (List<?>) call(28, recorder);
        assertEquals(2, devices.size());
        // Each device is listed with its id as a string, its product name followed by " 2" for
        // this second device, and its type.
        assertEquals(Map.of("uid", String.valueOf(headset.getId()), "name", headset.getProductName() + " 2",
                "type", headset.getType()), devices.get(1));
    }
}
