/*
 * Plain JUnit tests for JS binding and glue pieces: async-function registration, the FilterChip
 * property accessor and an enum switch map. Delegating functions, continuation callbacks,
 * image-editor coroutine lambdas and a sample stream embedded in a chunk stream are covered as
 * well. Each test builds its objects directly, drives their entry points and compares returned
 * values, recorded calls or thrown exception types. Order is often what is checked: the order
 * types resolve in, the order results resume in, and how reads and skips advance the sample queue.
 */
package unnamed;

import static org.junit.Assert.*;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.devsupport.inspector.TracingState;

import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;
import expo.modules.ui.ChipBorder;
import expo.modules.ui.FilterChipColors;
import expo.modules.ui.FilterChipProps;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;

public class RuntimeGlueTest {
    @Test
    public void registerBindsNameFlagsTypesAndBody() {
        // Each component resolves its type only when asked and records a letter then, so the test
        // can see that register resolves them in argument order.
        List<String> resolved = new ArrayList<>();
        ArgumentComponent[] components = {
            new ArgumentComponent(() -> { resolved.add("a"); return new TypeInfo(Integer.class, false); }),
            new ArgumentComponent(() -> { resolved.add("b"); return new TypeInfo(String.class, true); })
        };
        // The body joins the first two arguments with a slash: 1 and "x" give "1/x".
        AsyncFunctionBinding function = new AsyncFunctionBinding("join", components, (owner, args) -> args[0] + "/" + args[1]);
        function.ownerArgument = true;
        function.canThrow = false;
        JSDecoratorsBridgingObject js = new JSDecoratorsBridgingObject();
        // register stores the function on the JS object under its name, copying ownerArgument and
        // canThrow and each argument's class and nullability.
        function.register(new OwnerHolder(), js, "Mod");
        JSDecoratorsBridgingObject.AsyncFunction registered = js.asyncFunctions.get("join");
        assertTrue(registered.takesOwner);
        assertFalse(registered.canThrow);
        assertEquals(List.of("a", "b"), resolved);
        assertEquals(Integer.class, registered.argTypes[0].javaType);
        assertTrue(registered.argTypes[1].nullable);
        assertEquals("1/x", registered.body.invoke(new Object[] {1, "x"}));
        ((BridgedAsyncBody) registered.body).owner.clear();
        // Once the body's owner reference is cleared, invoking throws IllegalArgumentException;
        // registering with a null owner throws NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> registered.body.invoke(new Object[0]));
        assertThrows(NullPointerException.class, () -> function.register(null, js, "Mod"));
    }

    @Test
    public void filterChipAccessorFollowsDescriptor() {
        // The descriptor lists six properties in declaration order, each index equal to its
        // position.
        PropertyDescriptor[] properties = FilterChipPropertyAccessor.descriptor.properties;
        String[] names = {"selected", "enabled", "colors", "elevation", "border", "modifiers"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], properties[i].name);
            assertEquals(i, properties[i].index);
        }
        // colors may not be null, border may; modifiers is typed as a list whose element type has
        // Dynamic as its second type argument.
        assertFalse(properties[2].type.nullable);
        assertTrue(properties[4].type.nullable);
        assertEquals(Dynamic.class, properties[5].type.arguments.get(0).arguments.get(1).type);

        // One accessor serves every property, chosen by index; each value set at an index reads
        // back equal.
        PropertyAccessor accessor = properties[0].accessor;
        FilterChipProps props = new FilterChipProps();
        Object[] values = {true, false, new FilterChipColors(), 2f, new ChipBorder(), List.of(Map.of())};
        for (int i = 0; i < values.length; i++) {
            accessor.__pika$PropertySet(props, i, values[i]);
            assertEquals(values[i], accessor.__pika$PropertyGet(props, i));
        }
        // Only elevation (3) and border (4) take null, and both read back as null afterwards.
        accessor.__pika$PropertySet(props, 3, null);
        accessor.__pika$PropertySet(props, 4, null);
        assertNull(props.elevation);
        assertNull(props.border);
        // Every other index throws NullPointerException on null. A value of the wrong type throws
        // ClassCastException and a null target throws NullPointerException. Index 6, one past the
        // last, throws IllegalArgumentException for both get and set.
        for (int i : new int[] {0, 1, 2, 5}) {
            int index = i;
            assertThrows(NullPointerException.class, () -> accessor.__pika$PropertySet(props, index, null));
        }
        assertThrows(ClassCastException.class, () -> accessor.__pika$PropertySet(props, 0, "yes"));
        assertThrows(NullPointerException.class, () -> accessor.__pika$PropertyGet(null, 0));
        assertThrows(IllegalArgumentException.class, () -> accessor.__pika$PropertyGet(props, 6));
        assertThrows(IllegalArgumentException.class, () -> accessor.__pika$PropertySet(props, 6, 1));
    }

    @Test
    public void tracingStateSwitchMapLabelsEachState() {
        // The array maps each TracingState ordinal to a case number counted from 1: background
        // mode 1, CDP mode 2, disabled 3.
        int[] map = TracingStateSwitchMap.$SwitchMap$com$facebook$react$devsupport$inspector$TracingState;
        assertEquals(1, map[TracingState.ENABLED_IN_BACKGROUND_MODE.ordinal()]);
        assertEquals(2, map[TracingState.ENABLED_IN_CDP_MODE.ordinal()]);
        assertEquals(3, map[TracingState.DISABLED.ordinal()]);
    }

    @Test
    public void delegatingFunctionForwardsByMode() {
        List<Object> seen = new ArrayList<>();
        SinkEvent event = new SinkEvent() {};
        EventSink sink = seen::add;
        ItemTarget target = seen::add;
        // With final argument 0 the event reaches the sink as-is and Unit is returned.
        assertSame(Unit.INSTANCE, new DelegatingFunction1(1, sink, EventSink.class, "accept", "", 0, 0).invoke(event));
        // With 1 the target gets the IntValue's content, so it records 4 and not the wrapper.
        new DelegatingFunction1(1, target, ItemTarget.class, "handle", "", 0, 1).invoke(new IntValue(4));
        assertEquals(List.of(event, 4), seen);
    }

    @Test
    public void continuationCallbackResumesOnlyInCheckedStates() {
        List<Object> results = new ArrayList<>();
        Object value = new OperationResult("v");
        OperationError error = new OperationError("e");
        IOException io = new IOException("io");

        // Each callback form resumes its own fresh task once, giving five results in call order;
        // onResult passes its value through unchanged.
        new ContinuationCallback(new ResumableTask(results::add)).onResult(value);
        new ContinuationCallback(new ResumableTask(results::add)).onNext("n");
        new ContinuationCallback(new ResumableTask(results::add)).onSuccess(error);
        new ContinuationCallback(new ResumableTask(results::add)).onFailure(null, io);
        new ContinuationCallback(new ResumableTask(results::add)).onResponse(null, null);
        assertEquals(5, results.size());
        assertSame(value, results.get(0));
        // onSuccess with an OperationError and onFailure with an IOException resume with a failure
        // holding that exact exception.
        assertSame(error, ((Result.Failure) results.get(2)).exception);
        assertSame(io, ((Result.Failure) results.get(3)).exception);

        // A cancelled task ignores onNext, onFailure and onResponse.
        ResumableTask cancelled = new ResumableTask(results::add);
        cancelled.cancel();
        ContinuationCallback onCancelled = new ContinuationCallback(cancelled);
        onCancelled.onNext("n");
        onCancelled.onFailure(null, io);
        onCancelled.onResponse(null, null);
        ResumableTask done = new ResumableTask(results::add);
        ContinuationCallback onDone = new ContinuationCallback(done);
        // Only the first onNext resumes an uncancelled task, raising the count from 5 to 6; later
        // onNext, onResult and onSuccess are ignored.
        onDone.onNext("first");
        onDone.onNext("second");
        onDone.onResult(value);
        onDone.onSuccess(error);
        assertEquals(6, results.size());
        // After that resume, onFailure throws IllegalStateException and onResult(null) throws
        // NullPointerException.
        assertThrows(IllegalStateException.class, () -> onDone.onFailure(null, io));
        assertThrows(NullPointerException.class, () -> onDone.onResult(null));
    }

    @Test
    public void imageEditorTasksSuspendAndResume() {
        List<Object> results = new ArrayList<>();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
        // A host of size 300; progress targets below are traced against this size and the offset.
        ImageEditorViewModel_PhotoEditor host = new ImageEditorViewModel_PhotoEditor(300f);
        Animatable animatable = host.progress.animatable;

        // With the host visible, label 0 starts animating toward 1 and suspends. Label 1 at offset
        // 0 returns Unit at once. Settling ends the label-0 run with one Unit at value 1.
        host.visible = true;
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), new ImageEditorSuspendLambda(host, null, 0).invoke(scope, results::add));
        assertTrue(animatable.isRunning());
        assertSame(Unit.INSTANCE, new ImageEditorSuspendLambda(host, null, 1).invoke(scope, results::add));
        animatable.settle();
        assertEquals(List.of(Unit.INSTANCE), results);
        assertEquals(1f, animatable.value, 0f);

        // With offset 150 on 300, label 1 suspends and settles at 0.5.
        host.offset.set(150f);
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), new ImageEditorSuspendLambda(host, null, 1).invoke(scope, results::add));
        animatable.settle();
        assertEquals(0.5f, animatable.value, 0f);

        // Label 7 animates back to 1.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), new ImageEditorSuspendLambda(host, null, 7).invoke(scope, results::add));
        animatable.settle();
        assertEquals(1f, animatable.value, 0f);
        // With the host hidden, label 2 animates to 0, and label 0 then returns Unit without
        // suspending. Each suspended run adds one Unit on settling, four in all.
        host.visible = false;
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), new ImageEditorSuspendLambda(host, null, 2).invoke(scope, results::add));
        animatable.settle();
        assertEquals(0f, animatable.value, 0f);
        assertSame(Unit.INSTANCE, new ImageEditorSuspendLambda(host, null, 0).invoke(scope, results::add));
        assertEquals(4, results.size());

        // Label 3 is not a state the lambda handles, so invokeSuspend throws
        // IllegalStateException; resumeWith hands that to the completion as a failure.
        ImageEditorSuspendLambda improper = new ImageEditorSuspendLambda(host, results::add, 2);
        improper.setLabel(3);
        assertThrows(IllegalStateException.class, () -> improper.invokeSuspend(Unit.INSTANCE));
        improper.resumeWith(Unit.INSTANCE);
        assertTrue(((Result.Failure) results.get(4)).exception instanceof IllegalStateException);
    }

    @Test
    public void embeddedStreamReadsUpToChunkBoundary() {
        List<Object> reported = new ArrayList<>();
        MediaEventDispatcher events = new MediaEventDispatcher();
        events.add((type, format, reason, data, time) -> reported.add(type + ":" + format));
        // The parent's track types are 2 and 3, with formats video and text; the stream serves
        // entry 1, so its events carry 3 and text.
        ChunkSampleStreamHost parent = new ChunkSampleStreamHost(events, new int[] {2, 3}, new Object[] {"video", "text"});
        SampleQueue queue = new SampleQueue("text");
        for (int i = 0; i < 10; i++) {
            queue.append(i * 10L, new byte[] {(byte) i});
        }
        // Ten samples at 0, 10 … 90 µs, one byte each holding its index.
        EmbeddedSampleStream stream = new EmbeddedSampleStream(parent, parent, queue, 1);
        // The chunk's value 7 bounds how far this stream may read.
        parent.currentChunk = new MediaChunk(new int[] {0, 0, 7});
        FormatHolder holder = new FormatHolder();
        DecoderInputBuffer buffer = new DecoderInputBuffer();

        // Position -1 lies before every sample, so nothing is skipped and no event is sent.
        assertEquals(0, stream.skipData(-1));
        assertTrue(reported.isEmpty());
        assertTrue(stream.isReady());
        // The first read hands over the format (-5) because the holder has none yet; the next read
        // returns sample 0 (-4).
        assertEquals(-5, stream.readData(holder, buffer, 0));
        assertEquals(-4, stream.readData(holder, buffer, 0));
        assertEquals(0, buffer.data[0]);
        // All nine remaining samples are at or before 1000, yet the skip moves only from 1 to 7,
        // six samples. The next read returns -3 even though samples 7 to 9 are queued, and one
        // event has been reported.
        assertEquals(6, stream.skipData(1000));
        assertEquals(-3, stream.readData(holder, buffer, 0));
        assertEquals(List.of("3:text"), reported);

        // Once a reset position is pending, the stream is not ready, reads return -3 and skips
        // move nothing, whatever is queued.
        parent.pendingResetPositionUs = 0;
        assertFalse(stream.isReady());
        assertEquals(-3, stream.readData(holder, buffer, 0));
        assertEquals(0, stream.skipData(1000));
    }
}
