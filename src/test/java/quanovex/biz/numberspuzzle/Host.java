/*
 * Prepares the app for tests as if it were a fresh process, and starts MainActivity the way the
 * system would. newProcess nulls static singletons through reflection. startMain calls it, pauses
 * the Choreographer, binds the sound service's real binder, builds and sets up MainActivity, then
 * runs ten frames. frames moves the main looper's clock in 17 ms steps, so tests measure waiting
 * in frames rather than wall time.
 */
package quanovex.biz.numberspuzzle;

import android.content.ComponentName;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.impl.WorkManagerImpl;

import java.time.Duration;

import billing.storage.BillingDatabase;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What Android, the host, does for the app here: binds MainActivity's sound service to a real
 * MediaPlayerService (Robolectric hands a bound connection no binder of its own), then starts
 * the launcher activity and lets the billing and ad stand-ins answer.
 */
public final class Host {
    private Host() {
    }

    /**
     * Robolectric runs every test in one process: singletons that outlive a test are dropped, as a
     * new process would start without them.
     */
    public static void newProcess() {
        // ReflectionHelpers looks each field up by name, so a field that no longer exists makes
        // this throw rather than pass silently.
        ReflectionHelpers.setStaticField(BillingDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    }

    public static ActivityController<MainActivity> startMain() {
        newProcess();
        // The board redraws on every frame: frames come only as the clock moves, as on a device.
        ShadowChoreographer.setPaused(true);
        NumbersPuzzleApp app = (NumbersPuzzleApp) RuntimeEnvironment.getApplication();
        // setupService creates the service and runs its onCreate before onBind is called for the
        // binder.
        MediaPlayerService service = Robolectric.setupService(MediaPlayerService.class);
        Intent intent = new Intent(app, MediaPlayerService.class);
        // The binding is registered before the activity is set up, so any bind made for this
        // intent from then on receives this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, MediaPlayerService.class), service.onBind(intent));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Ten frames give the activity time to finish loading and reveal the board before tests
        // assert on it.
        frames(10);
        return controller;
    }

    /** Lets the main thread run for this many frames (a view waits for the next frame to lay out). */
    public static void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Each step moves the clock 17 ms, about one frame at 60 Hz, and runs every task due
            // by then, including frame callbacks.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(17));
        }
    }
}
