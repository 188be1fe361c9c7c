/*
 * Resolves HeartbeatController through ComponentRuntime, with every dependency it needs registered
 * by hand, then flushes heartbeats and reads the payload back. The payload is gzip-compressed JSON
 * in URL-safe base64, and decode reverses those steps so the tests can compare the JSON text.
 * Whether a HeartbeatRegistrar is registered decides if anything is stored. A locked user decides
 * whether the payload is empty. The background executor is shut down after each test so its thread
 * does not outlive it.
 */
package heartbeat;

import android.content.Context;
import android.os.UserManager;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import annotations.Background;
import app.AppInstance;
import components.ComponentRuntime;
import components.Qualified;
import platform.UserAgentSource;
import tasks.Tasks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The heartbeat component, resolved as the platform resolves it.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatControllerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Registered under the Background qualifier. It has one thread, so the controller's background
     * tasks run one at a time.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        background.shutdown();
    }

    private HeartbeatController resolve(boolean withRegistrar) {
        // Registers the context, the app instance, the user agent that shows up as "agent" in the
        // payload, and the qualified executor. Resolving fails if the controller asks for
        // something missing from this list.
        ComponentRuntime runtime = new ComponentRuntime()
                .register(Context.class, app)
                .register(AppInstance.class, new AppInstance("[DEFAULT]", "1:42:android"))
                .register(UserAgentSource.class, () -> "numbers-puzzle/2.0.18")
                .registerQualified(Qualified.qualified(Background.class, java.util.concurrent.Executor.class), background);
        if (withRegistrar) {
            // An empty anonymous registrar is enough: the tests depend only on the registrar set
            // being non-empty, not on any of its behaviour.
            runtime.addToSet(HeartbeatRegistrar.class, new HeartbeatRegistrar() {
            });
        }
        return runtime.resolve(HeartbeatController.create());
    }

    private static JSONObject decode(String payload) throws Exception {
        // These flags have to match how the payload was encoded. Padding or a line wrap would make
        // the decode fail or the gzip read break.
        byte[] gzip = Base64.decode(payload, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(gzip))) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aFlushedHeartbeatIsInThePayloadOnce() throws Exception {
        HeartbeatController controller = resolve(true);
        Tasks.await(controller.flushHeartbeats());
        // A second flush on the same day adds no second date, so the payload lists today's date
        // once.
        Tasks.await(controller.flushHeartbeats());
        String payload = Tasks.await(controller.getHeartbeatPayload());

        // The expected date is today in UTC, written as yyyy-MM-dd.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals("{\"heartbeats\":[{\"agent\":\"numbers-puzzle\\/2.0.18\",\"dates\":[\"" + day.format(new Date())
                + "\"]}],\"version\":\"2\"}", decode(payload).toString());
        // Reading the payload empties the store, so a second read decodes to an empty heartbeats
        // array.
        assertEquals(0, decode(Tasks.await(controller.getHeartbeatPayload())).getJSONArray("heartbeats").length());
    }

    @Test
    public void withoutRegistrarsNothingIsStored() throws Exception {
        HeartbeatController controller = resolve(false);
        // With no registrar in the set, a flush stores nothing.
        Tasks.await(controller.flushHeartbeats());
        assertEquals(0, decode(Tasks.await(controller.getHeartbeatPayload())).getJSONArray("heartbeats").length());
    }

    @Test
    public void whileTheUserIsLockedThePayloadIsEmpty() throws Exception {
        HeartbeatController controller = resolve(true);
        // While the user is locked, the payload is the empty string rather than an encoded empty
        // list.
        shadowOf((UserManager) app.getSystemService(Context.USER_SERVICE)).setUserUnlocked(false);
        Tasks.await(controller.flushHeartbeats());
        assertEquals("", Tasks.await(controller.getHeartbeatPayload()));
        shadowOf((UserManager) app.getSystemService(Context.USER_SERVICE)).setUserUnlocked(true);
        // The flush made while locked was never stored, so after unlocking the payload decodes to
        // an empty array.
        assertEquals(0, decode(Tasks.await(controller.getHeartbeatPayload())).getJSONArray("heartbeats").length());
    }
}
