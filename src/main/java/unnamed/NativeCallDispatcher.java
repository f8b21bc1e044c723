/*
 * Holds one handler for native bridge calls, chosen by the index given at construction. Cases 0 to
 * 28 each do one task, and any other index stops a recording. Most handlers cast their argument to
 * an Object[] of call arguments, but 15, 20, 24 and 25 receive a single View. The handlers update
 * shared flags, drive the composer editor, web view, review diff, secret input and terminal views,
 * and generate or use DPoP EC keys. They also complete pending futures by key and start, query,
 * list devices for or stop voice recording. Any Throwable is rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.view.View;

import expo.modules.t3composereditor.T3ComposerEditorView;
import expo.modules.t3nativecontrols.T3SecretInputView;
import expo.modules.t3previewtunnel.T3TunnelWebView;
import expo.modules.t3reviewdiff.T3ReviewDiffView;
import expo.modules.t3terminal.T3TerminalView;
import expo.modules.t3voicetranscription.LiveVoiceRecorder;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class NativeCallDispatcher implements Function1 {
    /**
     * Fixed at construction; it decides which single branch of invoke this instance runs.
     */
    public final int index;

    public NativeCallDispatcher(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            Object result = null;
            switch (this.index) {
                case 0: {
                    ((Object[]) o).getClass();
                    // Cases 0 and 1 do the same thing: they ignore their arguments and clear
                    // SharedState.active.
                    SharedState.active = false;
                    return Unit.INSTANCE;
                }
                case 1: {
                    ((Object[]) o).getClass();
                    SharedState.active = false;
                    return Unit.INSTANCE;
                }
                case 2: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    // The first argument must be a String or null; any other type throws
                    // ClassCastException.
                    SharedState.currentValue = (String) args[0];
                    return Unit.INSTANCE;
                }
                case 3: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    Object editor = args[0];
                    Object start = args[1];
                    // Selection bounds arrive as any Number and are truncated to int, with args[1]
                    // as the start and args[2] as the end.
                    int end = ((Number) args[2]).intValue();
                    int startValue = ((Number) start).intValue();
                    ((T3ComposerEditorView) editor).setSelection(startValue, end);
                    return Unit.INSTANCE;
                }
                case 4: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    ((T3ComposerEditorView) args[0]).focusEditor();
                    return Unit.INSTANCE;
                }
                case 5: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    ((T3ComposerEditorView) args[0]).blurEditor();
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Signs a fixed challenge with the private key and verifies it with the given public point
                    Object[] args = (Object[]) o;
                    args.getClass();
                    Object first = args[0];
                    byte[] publicKeyBytes = (byte[]) args[1];
                    byte[] privateKeyBytes = (byte[]) first;
                    privateKeyBytes.getClass();
                    publicKeyBytes.getClass();
                    // Because the signed message is fixed, the boolean result shows only whether
                    // the private key and the public point form a pair.
                    byte[] challenge = "acmeapp dpop key check".getBytes(Charsets.UTF_8);
                    challenge.getClass();
                    Signature signer = Signature.getInstance("");
                    signer.initSign(DpopKeys.privateKey(privateKeyBytes));
                    signer.update(challenge);
                    byte[] signature = signer.sign();
                    Signature verifier = Signature.getInstance("");
                    // Accepts only a 65-byte uncompressed point. Byte 0 is 0x04, bytes 1 to 32 are
                    // X and bytes 33 to 64 are Y, each read as an unsigned big-endian integer.
                    if (publicKeyBytes.length == 65 && publicKeyBytes[0] == 4) {
                        byte[] xBytes = ArraysKt.copyOfRange(publicKeyBytes, 1, 33);
                        BigInteger x = new BigInteger(1, xBytes);
                        byte[] yBytes = ArraysKt.copyOfRange(publicKeyBytes, 33, publicKeyBytes.length);
                        BigInteger y = new BigInteger(1, yBytes);
                        KeyFactory keyFactory = KeyFactory.getInstance("");
                        ECPoint point = new ECPoint(x, y);
                        // Curve parameters come from DpopKeys.curveParams and are cast to
                        // ECParameterSpec to build the public key spec.
                        Object value = DpopKeys.curveParams.getValue();
                        value.getClass();
                        ECParameterSpec spec = (ECParameterSpec) value;
                        PublicKey key = keyFactory.generatePublic(new ECPublicKeySpec(point, spec));
                        key.getClass();
                        verifier.initVerify(key);
                        verifier.update(challenge);
                        result = verifier.verify(signature);
                    } else {
                        // Any other length or prefix fails here, and result stays null if
                        // Failures.fail returns.
                        Failures.fail("A DPoP public key is an uncompressed P-256 point.");
                    }
                    return result;
                }
                case 7: {
                    // Signs the payload and converts the DER signature into raw r || s
                    Object[] args = (Object[]) o;
                    args.getClass();
                    Object first = args[0];
                    byte[] payload = (byte[]) args[1];
                    byte[] privateKeyBytes = (byte[]) first;
                    privateKeyBytes.getClass();
                    payload.getClass();
                    Signature signer = Signature.getInstance("");
                    signer.initSign(DpopKeys.privateKey(privateKeyBytes));
                    signer.update(payload);
                    byte[] der = signer.sign();
                    der.getClass();
                    IntHolder cursor = new IntHolder();
                    // Parses DER by hand. It expects SEQUENCE tag 0x30 and its length, then
                    // INTEGER tag 0x02 with a length and the bytes of r, then a second INTEGER for
                    // s. cursor advances through each step.
                    if (der[cursor.value++] == 48) {
                        // The outer length is read only to move the cursor past it.
                        DpopKeys.readLength(der, cursor);
                        if (der[cursor.value++] == 2) {
                            int rLength = DpopKeys.readLength(der, cursor);
                            int rStart = cursor.value;
                            byte[] rBytes = ArraysKt.copyOfRange(der, rStart, rStart + rLength);
                            // Reading the bytes as positive drops the meaning of any leading zero
                            // byte DER adds for sign. The value is then re-encoded by
                            // DpopKeys.toFixedBytes before the two halves are joined.
                            BigInteger r = new BigInteger(1, rBytes);
                            cursor.value += rLength;
                            byte[] rFixed = DpopKeys.toFixedBytes(r);
                            if (der[cursor.value++] == 2) {
                                int sLength = DpopKeys.readLength(der, cursor);
                                int sStart = cursor.value;
                                byte[] sBytes = ArraysKt.copyOfRange(der, sStart, sStart + sLength);
                                BigInteger s = new BigInteger(1, sBytes);
                                cursor.value += sLength;
                                // The result is r's encoded bytes followed directly by s's.
                                return ArraysKt.plus(rFixed, DpopKeys.toFixedBytes(s));
                            }
                        }
                        // Reached when the tag before r or before s is not 0x02.
                        Failures.fail("Malformed ECDSA signature.");
                    } else {
                        Failures.fail("Malformed ECDSA signature.");
                    }
                    return result;
                }
                case 8: {
                    // Generates a key pair and returns private scalar || 0x04 || X || Y
                    ((Object[]) o).getClass();
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("");
                    generator.initialize(new ECGenParameterSpec(""));
                    KeyPair keyPair = generator.generateKeyPair();
                    PublicKey publicKey = keyPair.getPublic();
                    publicKey.getClass();
                    // getW gives the public point whose affine X and Y are appended after the
                    // private scalar.
                    ECPoint w = ((ECPublicKey) publicKey).getW();
                    PrivateKey privateKey = keyPair.getPrivate();
                    privateKey.getClass();
                    BigInteger s = ((ECPrivateKey) privateKey).getS();
                    s.getClass();
                    // The byte 4 placed between the scalar and X gives the public part the same
                    // 0x04 prefix that case 6 checks for.
                    byte[] withPrefix = ArraysKt.plus(DpopKeys.toFixedBytes(s), new byte[]{4});
                    BigInteger affineX = w.getAffineX();
                    affineX.getClass();
                    byte[] withX = ArraysKt.plus(withPrefix, DpopKeys.toFixedBytes(affineX));
                    BigInteger affineY = w.getAffineY();
                    affineY.getClass();
                    return ArraysKt.plus(withX, DpopKeys.toFixedBytes(affineY));
                }
                case 9: {
                    ((Object[]) o).getClass();
                    // Only checks that the argument is an Object[] and does nothing else.
                    return Unit.INSTANCE;
                }
                case 10: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    Object first = args[0];
                    String value = (String) args[1];
                    String key = (String) first;
                    ConcurrentHashMap futures = PendingResults.futures;
                    key.getClass();
                    // A key with no pending future is ignored. CompletableFuture.complete has no
                    // effect on a future that is already completed.
                    CompletableFuture future = (CompletableFuture) PendingResults.futures.get(key);
                    if (future != null) {
                        future.complete(value);
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    return ((T3TunnelWebView) args[0]).reload();
                }
                case 12: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    Object first = args[0];
                    String value = (String) args[1];
                    View view = (T3TunnelWebView) first;
                    // Posts a ViewTask built with code 15 and the value to the view's message
                    // queue, and returns View.post's boolean.
                    return view.post(new ViewTask(view, 15, value));
                }
                case 13: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    return ((T3TunnelWebView) args[0]).goBack();
                }
                case 14: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    return ((T3TunnelWebView) args[0]).goForward();
                }
                case 15: {
                    // This handler receives the view itself, not an argument array; the same holds
                    // for cases 20, 24 and 25.
                    View view = (View) o;
                    view.getClass();
                    ((T3TunnelWebView) view).destroyWebView();
                    return Unit.INSTANCE;
                }
                case 16: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    Object first = args[0];
                    Object rows = args[1];
                    String resetKey = (String) args[2];
                    String rowsJson = (String) rows;
                    T3ReviewDiffView view = (T3ReviewDiffView) first;
                    // The reset key is set on the view before the rows JSON is given to it.
                    view.setContentResetKey(resetKey);
                    view.setRowsJson(rowsJson);
                    return Unit.INSTANCE;
                }
                case 17: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    Object first = args[0];
                    String tokensJson = (String) args[1];
                    ((T3ReviewDiffView) first).setTokensJson(tokensJson);
                    return Unit.INSTANCE;
                }
                case 18: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    Object first = args[0];
                    Object file = args[1];
                    // Unboxing a null or non-Boolean animated flag throws, and that is rethrown to
                    // the caller.
                    boolean animated = (Boolean) args[2];
                    String fileName = (String) file;
                    ((T3ReviewDiffView) first).scrollToFile(fileName, animated);
                    return Unit.INSTANCE;
                }
                case 19: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    Object first = args[0];
                    boolean animated = (Boolean) args[1];
                    ((T3ReviewDiffView) first).scrollToTop(animated);
                    return Unit.INSTANCE;
                }
                case 20: {
                    View view = (View) o;
                    view.getClass();
                    ((T3ReviewDiffView) view).cleanup();
                    return Unit.INSTANCE;
                }
                case 21: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    ((T3SecretInputView) args[0]).focusInput();
                    return Unit.INSTANCE;
                }
                case 22: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    Object first = args[0];
                    Object output = args[1];
                    boolean reset = (Boolean) args[2];
                    String text = (String) output;
                    ((T3TerminalView) first).writeOutput(text, reset);
                    return Unit.INSTANCE;
                }
                case 23: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    T3TerminalView view = (T3TerminalView) args[0];
                    // Only casts the first argument to T3TerminalView; nothing is changed.
                    return Unit.INSTANCE;
                }
                case 24: {
                    View view = (View) o;
                    view.getClass();
                    ((T3TerminalView) view).cleanup();
                    return Unit.INSTANCE;
                }
                case 25: {
                    View view = (View) o;
                    view.getClass();
                    ((T3TerminalView) view).applyPendingBuffer();
                    return Unit.INSTANCE;
                }
                case 26: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    Object first = args[0];
                    Map options = (Map) args[1];
                    LiveVoiceRecorder recorder = (LiveVoiceRecorder) first;
                    // forDuration is optional and defaults to 300 seconds; a value that is not a
                    // Double throws ClassCastException.
                    Double duration = (Double) options.get("forDuration");
                    double seconds = duration != null ? duration.doubleValue() : 300.0;
                    RecordingSession session = recorder.session;
                    // A recorder without a session fails with the not-prepared message.
                    if (session != null) {
                        CoroutineScope scope = recorder.scope;
                        RecordingCallback callback = new RecordingCallback(recorder, 18, session);
                        scope.getClass();
                        // Recording starts only if the session has no job yet and has not been
                        // released; otherwise StateFailures.fail is called.
                        if (session.job == null && !session.released) {
                            // Launches RecordingTask in the recorder's scope with the duration. It
                            // registers RecordingCompletion(16, session) for when the job ends and
                            // stores the job, so a second start hits the check above.
                            Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordingTask(session, callback, seconds, null));
                            job.invokeOnCompletion(new RecordingCompletion(16, session));
                            session.job = job;
                            result = Unit.INSTANCE;
                        } else {
                            StateFailures.fail("The microphone is not prepared.");
                        }
                    } else {
                        Failures.fail("The microphone is not prepared.");
                    }
                    return result;
                }
                case 27: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    LiveVoiceRecorder recorder = (LiveVoiceRecorder) args[0];
                    Boolean canRecord = recorder.session != null;
                    Pair pair = new Pair<>("canRecord", canRecord);
                    RecordingSession session = recorder.session;
                    // True only while a job exists and the session's stopSignal is not yet
                    // completed.
                    Boolean isRecording = session != null && session.job != null && !session.stopSignal.isCompleted();
                    Pair pair2 = new Pair<>("isRecording", isRecording);
                    RecordingSession session2 = recorder.session;
                    // 32 bytes of recorded audio per millisecond
                    Long durationMillis = session2 != null ? session2.bytesWritten / 32L : 0L;
                    Pair pair3 = new Pair<>("durationMillis", durationMillis);
                    RecordingSession session3 = recorder.session;
                    Long fileSize = session3 != null ? session3.file.length() : 0L;
                    Pair pair4 = new Pair<>("fileSize", fileSize);
                    RecordingSession session4 = recorder.session;
                    // Without a session the status reports canRecord false, durationMillis 0,
                    // fileSize 0 and metering -160.0. For example, 64000 bytes written give 2000
                    // ms.
                    double metering = session4 != null ? session4.meteringLevel : -160.0;
                    Pair[] pairs = new Pair[7];
                    pairs[0] = pair;
                    pairs[1] = pair2;
                    pairs[2] = pair3;
                    pairs[3] = pair4;
                    Double meteringValue = metering;
                    pairs[4] = new Pair<>("metering", meteringValue);
                    Boolean didReset = Boolean.FALSE;
                    // mediaServicesDidReset is always reported as false here.
                    pairs[5] = new Pair<>("mediaServicesDidReset", didReset);
                    String url = recorder.outputUrl();
                    pairs[6] = new Pair<>("url", url);
                    return MapsKt.mapOf(pairs);
                }
                case 28: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    // Each input device is described with the full device list as context. The new
                    // list's initial capacity matches the source list's size.
                    ArrayList list = AudioDeviceLists.inputDevices(((LiveVoiceRecorder) args[0]).audioManager);
                    ArrayList descriptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (AudioDeviceInfo info : (ArrayList<AudioDeviceInfo>) list) {
                        descriptions.add(AudioDeviceLists.toDescription(info, list));
                    }
                    return descriptions;
                }
                default: {
                    Object[] args = (Object[]) o;
                    args.getClass();
                    LiveVoiceRecorder recorder = (LiveVoiceRecorder) args[0];
                    // The recorder's monitor is held while the stop flag is set and any
                    // pendingTask is cancelled with no cause.
                    synchronized (recorder) {
                        recorder.stopRequested = true;
                        Job pendingTask = recorder.pendingTask;
                        if (pendingTask != null) {
                            pendingTask.cancel(null);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions, for example from the security APIs above, leave invoke unchanged
            // and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original Throwable is thrown; the method never
        // returns normally.
        throw (T) thrown;
    }
}
