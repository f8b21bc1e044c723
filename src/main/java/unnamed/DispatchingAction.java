package unnamed;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import expo.modules.video.player.VideoPlayer;

import java.math.BigInteger;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DispatchingAction implements Function0 {
    public final int kind;
    public final Object payload;

    public DispatchingAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AccountViewModel action = (AccountViewModel) this.payload;
                AuthSession s52Instance = AuthSession.INSTANCE;
                UserAccount currentUser = AuthSession.currentUser();
                if (currentUser == null) {
                    MutableStateFlow traceFlag = action.errorState;
                    MissingUserError exception = new MissingUserError("User does not exist");
                    traceFlag.compareAndSet(null, exception);
                    return Unit.INSTANCE;
                }
                Coroutines.launch(ViewModelScopes.of(action), null, null, new UserJob(currentUser, action, null, 25), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                CallbackHolder action = (CallbackHolder) this.payload;
                action.callback.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                SessionViewModel action = (SessionViewModel) this.payload;
                AuthSession s52Instance = AuthSession.INSTANCE;
                UserAccount currentUser = AuthSession.currentUser();
                if (currentUser == null) {
                    MutableStateFlow traceFlag = action.errorState;
                    AuthError exception = new AuthError("User not authenticated");
                    traceFlag.compareAndSet(null, exception);
                    return Unit.INSTANCE;
                }
                Coroutines.launch(ViewModelScopes.of(action), null, null, new SessionJob(action, currentUser, null, 24), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                EventViewModel action = (EventViewModel) this.payload;
                Unit resultValue = Unit.INSTANCE;
                action.events.setValue(resultValue);
                return resultValue;
            }
            case 4: {
                // Packs three 32-bit words into one 96-bit value.
                WideId action = (WideId) this.payload;
                BigInteger value = BigInteger.valueOf(action.high);
                BigInteger shifted = value.shiftLeft(32);
                BigInteger low = BigInteger.valueOf(action.middle);
                BigInteger combined = shifted.or(low);
                BigInteger shiftedAgain = combined.shiftLeft(32);
                BigInteger last = BigInteger.valueOf(action.low);
                return shiftedAgain.or(last);
            }
            case 5: {
                VideoPlayer action = (VideoPlayer) this.payload;
                KProperty[] properties = VideoPlayer.Z0;
                action.I0(new PlayerUpdate());
                return Unit.INSTANCE;
            }
            case 6: {
                Activity activity = (Activity) this.payload;
                return !(activity != null && activity.isChangingConfigurations());
            }
            case 7: {
                Destination destination = (Destination) this.payload;
                DestinationHandler.handle(destination);
                return Unit.INSTANCE;
            }
            case 8: {
                WorkResetTask action = (WorkResetTask) this.payload;
                WorkDatabase workDatabase = action.database;
                Context context = action.context;
                String jobTag = SystemJobHelper.TAG;
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulers.forContext(context).cancelAll();
                }
                Object schedulerService = context.getSystemService("jobscheduler");
                JobScheduler jobScheduler = (JobScheduler) schedulerService;
                ArrayList<JobInfo> jobs = SystemJobHelper.pendingJobs(context, jobScheduler);

                if (jobs != null && !jobs.isEmpty()) {
                    for (JobInfo job : jobs) {
                        int id = job.getId();
                        SystemJobHelper.cancelJob(jobScheduler, id);
                    }
                }

                WorkRecordDao dao = workDatabase.C();
                RoomStore database = dao.database;
                database.assertNotSuspending();
                SharedStatement dependencyDao = dao.updateStatement;
                BoundStatement statement = dependencyDao.acquire();

                try {
                    database.begin();
                    try {
                        statement.executeUpdate();
                        database.markSuccessful();
                    } finally {
                        database.end();
                    }
                } finally {
                    dependencyDao.release(statement);
                }

                JobScheduling.schedule(action.settings, workDatabase, action.schedulers);
                return Unit.INSTANCE;
            }
            default: {
                CameraHolder info = (CameraHolder) this.payload;
                CharacteristicsSource cameraCapabilities = info.characteristics;
                CameraCharacteristics.Key<StreamConfigurationMap> selected = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                Object result = ((CharacteristicsCompat) cameraCapabilities).get(selected);
                if (result != null) {
                    return (StreamConfigurationMap) result;
                }
                Failures.fail("Required value was null.");
                return null;
            }
        }
    }
}
