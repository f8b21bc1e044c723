/*
 * Zero-argument action whose kind picks one of ten behaviours to run on payload, which must be of
 * the type that branch casts to. Kinds 0 and 2 check for a signed-in user and either record an
 * error or launch a coroutine job. Kind 4 builds a BigInteger, kind 6 returns a Boolean, the
 * default branch returns a camera stream configuration map, and the remaining kinds run a side
 * effect and return Unit.INSTANCE. Kind 8 cancels scheduled system jobs, runs a stored database
 * update in a transaction, and then schedules work again.
 */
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
                UserAccount currentUser = AuthSession.currentUser();
                if (currentUser == null) {
                    // compareAndSet only stores the error when no error is recorded yet, so an
                    // earlier error is kept.
                    action.errorState.compareAndSet(null, new MissingUserError("User does not exist"));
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
                UserAccount currentUser = AuthSession.currentUser();
                if (currentUser == null) {
                    // As in kind 0, an error that is already recorded is not overwritten, and no
                    // job is launched when there is no user.
                    action.errorState.compareAndSet(null, new AuthError("User not authenticated"));
                    return Unit.INSTANCE;
                }
                Coroutines.launch(ViewModelScopes.of(action), null, null, new SessionJob(action, currentUser, null, 24), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                EventViewModel action = (EventViewModel) this.payload;
                action.events.setValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                // Packs three 32-bit words into one 96-bit value.
                WideId action = (WideId) this.payload;
                // Each word is placed 32 bits above the next; for example, high 1, middle 2 and
                // low 3 give 2^64 + 2*2^32 + 3 = 18446744082299486211.
                BigInteger value = BigInteger.valueOf(action.high);
                BigInteger shifted = value.shiftLeft(32);
                BigInteger low = BigInteger.valueOf(action.middle);
                BigInteger combined = shifted.or(low);
                BigInteger shiftedAgain = combined.shiftLeft(32);
                BigInteger last = BigInteger.valueOf(action.low);
                return shiftedAgain.or(last);
            }
            case 5: {
                VideoPlayer player = (VideoPlayer) this.payload;
                player.applyUpdate(new PlayerUpdate());
                return Unit.INSTANCE;
            }
            case 6: {
                Activity activity = (Activity) this.payload;
                // Returns true when there is no activity or it is not changing configuration, and
                // false only while a configuration change is in progress.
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
                // On API 34 and above, every job of the JobScheduler that JobSchedulers returns
                // for this context is cancelled first; the pending-job scan below runs on every
                // API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    JobSchedulers.forContext(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                ArrayList<JobInfo> jobs = SystemJobHelper.pendingJobs(context, jobScheduler);

                // A null or empty list from pendingJobs skips the loop; each job found is
                // cancelled by its id.
                if (jobs != null && !jobs.isEmpty()) {
                    for (JobInfo job : jobs) {
                        SystemJobHelper.cancelJob(jobScheduler, job.getId());
                    }
                }

                WorkRecordDao dao = workDatabase.workSpecDao();
                RoomStore database = dao.database;
                // The statement is acquired once and returned by the outer finally, so the shared
                // statement is released even if begin or the update throws.
                database.assertNotSuspending();
                SharedStatement updateStatement = dao.updateStatement;
                BoundStatement statement = updateStatement.acquire();

                try {
                    database.begin();
                    try {
                        statement.executeUpdate();
                        // markSuccessful is reached only after executeUpdate returns, while end
                        // runs either way, so a failing update ends the transaction without it
                        // being marked successful.
                        database.markSuccessful();
                    } finally {
                        database.end();
                    }
                } finally {
                    updateStatement.release(statement);
                }

                // Rescheduling comes after the update, so it reads the database state that the
                // update left.
                JobScheduling.schedule(action.settings, workDatabase, action.schedulers);
                return Unit.INSTANCE;
            }
            default: {
                CameraHolder camera = (CameraHolder) this.payload;
                // The characteristics are read through CharacteristicsCompat; an absent map goes
                // to Failures.fail with the given message instead of being returned.
                StreamConfigurationMap result = ((CharacteristicsCompat) camera.characteristics).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (result != null) {
                    return result;
                }
                Failures.fail("Required value was null.");
                return null;
            }
        }
    }
}
