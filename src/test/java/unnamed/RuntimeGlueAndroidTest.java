/*
 * Robolectric tests for Android-side glue: JsiRuntimeHolder's weak hold on the runtime, the kinds
 * behind DispatchingAction, and a camera stream-map read. SurfaceOutputConfig's futures are
 * covered too. DispatchingAction is built with a kind index and a target and runs that kind's
 * action on invoke, returning a value for some kinds. Static state such as AuthSession.signedIn is
 * set before each check that reads it, because it is shared across tests.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.view.Surface;

import androidx.work.impl.WorkDatabase;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.kotlin.jni.JSIContext;
import expo.modules.video.player.VideoPlayer;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

@RunWith(RobolectricTestRunner.class)
public class RuntimeGlueAndroidTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void runtimeHolderKeepsRuntimeWeaklyAndNeedsJsiContext() {
        ReactApplicationContext reactContext = new ReactApplicationContext(context);
        // The JsRuntime is created inline and no other reference is kept, so the holder alone
        // refers to it; the dispatcher links back to the holder.
        JsiRuntimeHolder holder = new JsiRuntimeHolder(new JsRuntime(), new WeakReference<>(reactContext));
        assertSame(reactContext, holder.getReactContext());
        assertSame(holder, holder.getDispatcher().holder);
        // System.gc is only a request, so it is retried up to 20 times until the holder's weak
        // reference to the runtime clears.
        for (int i = 0; i < 20 && holder.getRuntime() != null; i++) {
            System.gc();
        }
        assertNull(holder.getRuntime());
        // With no JSIContext set, getJsiContext throws IllegalArgumentException rather than
        // returning null; once assigned, that object is returned.
        assertThrows(IllegalArgumentException.class, holder::getJsiContext);
        holder.jsiContext = new JSIContext();
        assertSame(holder.jsiContext, holder.getJsiContext());
    }

    @Test
    public void dispatchingActionRunsEachKind() {
        AccountViewModel account = new AccountViewModel();
        SessionViewModel session = new SessionViewModel();
        // With nobody signed in, kind 0 reports "User does not exist" on the account model and
        // kind 2 reports an AuthError on the session model. Once signed in, both publish the same
        // user object.
        AuthSession.signedIn = null;
        new DispatchingAction(0, account).invoke();
        new DispatchingAction(2, session).invoke();
        assertEquals("User does not exist", account.errorState.getValue().getMessage());
        assertTrue(session.errorState.getValue() instanceof AuthError);
        UserAccount user = new UserAccount("u1");
        AuthSession.signedIn = user;
        new DispatchingAction(0, account).invoke();
        new DispatchingAction(2, session).invoke();
        assertSame(user, account.account.getValue());
        assertSame(user, session.sessionUser.getValue());

        List<Object> calls = new ArrayList<>();
        // Kind 1 runs the callback its target holds, once.
        new DispatchingAction(1, new CallbackHolder(() -> calls.add(1))).invoke();
        assertEquals(List.of(1), calls);
        EventViewModel events = new EventViewModel();
        new DispatchingAction(3, events).invoke();
        assertSame(Unit.INSTANCE, events.events.getValue());
        // Kind 4 joins three 32-bit words, high first: 1 shifted 64, 0xFFFFFFFF shifted 32 and 3
        // sum to 0x1FFFFFFFF00000003.
        assertEquals(new BigInteger("1ffffffff00000003", 16), new DispatchingAction(4, new WideId(1, 0xFFFFFFFFL, 3)).invoke());
        VideoPlayer player = new VideoPlayer();
        // Kind 5 gives the player a PlayerUpdate.
        new DispatchingAction(5, player).invoke();
        assertTrue(player.update instanceof PlayerUpdate);
        // Kind 6 returns true for a null or ordinary activity, and false only when the activity
        // says it is changing configurations.
        assertEquals(true, new DispatchingAction(6, null).invoke());
        assertEquals(true, new DispatchingAction(6, new Activity()).invoke());
        assertEquals(false, new DispatchingAction(6, new Activity() {
            @Override
            public boolean isChangingConfigurations() {
                return true;
            }
        }).invoke());
        Destination destination = new Destination("settings");
        // Kind 7 appends the destination to the end of DestinationHandler.backStack.
        new DispatchingAction(7, destination).invoke();
        assertSame(destination, DestinationHandler.backStack.get(DestinationHandler.backStack.size() - 1));
    }

    @Test
    public void workResetCancelsJobsAndReschedulesWork() {
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        // A job is pending before the reset, so its cancellation can be seen.
        jobScheduler.schedule(new JobInfo.Builder(5, new ComponentName(context, "unnamed.WorkJob")).setMinimumLatency(1000).build());
        WorkDatabase database = new WorkDatabase();
        SQLiteDatabase db = database.workSpecDao().database.db;
        // Two rows start scheduled and one does not. Kind 8 clears every scheduled flag and
        // cancels pending jobs. It then hands at most WorkSettings' limit of 2 ids, expected as a
        // and b, to each scheduler and marks them, leaving 2 scheduled.
        db.execSQL("INSERT INTO work (id, scheduled) VALUES ('a', 1), ('b', 1), ('c', 0)");
        List<String> handed = new ArrayList<>();
        WorkScheduler scheduler = handed::addAll;
        new DispatchingAction(8, new WorkResetTask(database, context, new WorkSettings(2), List.of(scheduler))).invoke();
        assertTrue(jobScheduler.getAllPendingJobs().isEmpty());
        assertEquals(List.of("a", "b"), handed);
        assertEquals(2, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM work WHERE scheduled = 1", null));
    }

    @Test
    public void dispatchingActionReadsStreamMap() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        DispatchingAction read = new DispatchingAction(9, new CameraHolder(new CharacteristicsCompat(characteristics)));
        // Kind 9 reads the stream configuration map from the characteristics. It throws
        // IllegalArgumentException while the map is absent; once set, it returns that same map
        // object.
        assertThrows("Required value was null.", IllegalArgumentException.class, read::invoke);
        StreamConfigurationMap map = StreamConfigurationMapBuilder.newBuilder().build();
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map);
        assertSame(map, read.invoke());
    }

    @Test
    public void surfaceOutputFutures() throws Exception {
        Surface surface = new Surface(new SurfaceTexture(false));
        Size size = new Size(640, 480);
        // Given a ready surface, the config keeps the passed format 256, and its future is already
        // done with that surface.
        SurfaceOutputConfig direct = new SurfaceOutputConfig(surface, size, 256);
        assertEquals(256, direct.imageFormat);
        assertSame(surface, direct.getFuture().get());
        SurfaceSource source = new SurfaceSource();
        // Built from a SurfaceSource, the format is 34 and the future stays pending until the
        // source's future is set.
        SurfaceOutputConfig deferred = new SurfaceOutputConfig(source, size);
        assertEquals(34, deferred.imageFormat);
        assertFalse(deferred.getFuture().isDone());
        source.future.set(surface);
        assertSame(surface, deferred.getFuture().get());
        surface.release();
    }
}
