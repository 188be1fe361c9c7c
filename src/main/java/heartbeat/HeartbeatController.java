/*
 * Records heartbeats, each holding the current time and user agent, and turns the stored ones into
 * a compressed payload. It is registered with the component container as the provider of both
 * interfaces. flushHeartbeats and getHeartbeatPayload hand their work to the background executor
 * and return tasks. storeHeartbeat and buildHeartbeatPayload both lock on this instance, so a
 * store never interleaves with a read-and-delete. While the user is locked, both entry points do
 * no work and resolve at once.
 */
package heartbeat;

import android.content.Context;
import android.util.Base64;
import android.util.Base64OutputStream;

import androidx.core.os.UserManagerCompat;

import annotations.Background;

import app.AppInstance;

import components.Component;
import components.Dependency;
import components.Qualified;

import javax.inject.Provider;

import platform.UserAgentSource;

import tasks.Task;
import tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stores heartbeats and builds the compressed heartbeat payload. */
public class HeartbeatController implements HeartbeatPayloadSource, HeartbeatService {
  private final Provider<HeartbeatStorage> storeProvider;
  private final Set<HeartbeatRegistrar> heartbeatRegistrars;
  private final Executor executor;
  private final Provider<UserAgentSource> userAgentProvider;
  private final Context context;

  /**
   * The provider lambda builds a new HeartbeatStorage for the persistence key on every get() call.
   */
  private HeartbeatController(
      final Context context,
      String persistenceKey,
      Set<HeartbeatRegistrar> heartbeatRegistrars,
      Provider<UserAgentSource> userAgentProvider,
      Executor executor) {
    this(
        () -> createStore(context, persistenceKey), heartbeatRegistrars, executor,
        userAgentProvider, context
    );
  }

  HeartbeatController(
      Provider<HeartbeatStorage> storeProvider,
      Set<HeartbeatRegistrar> heartbeatRegistrars,
      Executor executor,
      Provider<UserAgentSource> userAgentProvider,
      Context context) {
    this.storeProvider = storeProvider;
    this.heartbeatRegistrars = heartbeatRegistrars;
    this.executor = executor;
    this.userAgentProvider = userAgentProvider;
    this.context = context;
  }

  /**
   * Declares the container dependencies; the executor is the one qualified with Background.
   */
  public static Component<HeartbeatController> create() {
    Qualified<Executor> background = Qualified.qualified(Background.class, Executor.class);
    return Component.builder(HeartbeatController.class, HeartbeatPayloadSource.class, HeartbeatService.class)
        .add(Dependency.required(Context.class))
        .add(Dependency.required(AppInstance.class))
        .add(Dependency.setOf(HeartbeatRegistrar.class))
        .add(Dependency.requiredProvider(UserAgentSource.class))
        .add(Dependency.requiredQualified(background))
        .factory(
            container ->
                new HeartbeatController(
                    container.get(Context.class),
                    container.get(AppInstance.class).getPersistenceKey(),
                    container.setOf(HeartbeatRegistrar.class),
                    container.getProvider(UserAgentSource.class),
                    container.getQualified(background)))
        .build();
  }

  /**
   * Reads and deletes all stored heartbeats under the lock. Builds JSON shaped like
   * {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"}, gzips it, and returns it
   * Base64-encoded as URL-safe, unpadded text on one line.
   */
  private String buildHeartbeatPayload() throws IOException, JSONException {
    List<HeartbeatResult> heartbeats;
    synchronized (this) {
      HeartbeatStorage store = storeProvider.get();
      heartbeats = store.getAllHeartbeats();
      store.deleteAllHeartbeats();
      JSONArray heartbeatsJson = new JSONArray();
      for (int i = 0; i < heartbeats.size(); i++) {
        HeartbeatResult heartbeatResult = heartbeats.get(i);
        JSONObject singleDateHeartbeatJson = new JSONObject();
        singleDateHeartbeatJson.put("agent", heartbeatResult.getUserAgent());
        JSONArray datesJson = new JSONArray(heartbeatResult.getDates());
        singleDateHeartbeatJson.put("dates", datesJson);
        heartbeatsJson.put(singleDateHeartbeatJson);
      }
      JSONObject payload = new JSONObject();
      payload.put("heartbeats", heartbeatsJson);
      payload.put("version", "2");

      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      // Gzip writes into the Base64 stream. Resources close in reverse order, so the gzip trailer
      // is written before the Base64 stream emits its last characters, and the buffer is read only
      // after both are closed.
      try (OutputStream outputStream = new Base64OutputStream(byteArrayOutputStream, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
           OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
          gzipStream.write(payload.toString().getBytes("UTF-8"));
      }
      return new String(byteArrayOutputStream.toByteArray(), "UTF-8");
    }
  }

  private static HeartbeatStorage createStore(Context context, String persistenceKey) {
    return new HeartbeatStorage(context, persistenceKey);
  }

  @Override
  public Task<String> getHeartbeatPayload() {
    // Resolves to an empty string instead of a payload while the user is locked.
    if(!UserManagerCompat.isUserUnlocked(context)) {
      return Tasks.forResult("");
    }

    return Tasks.call(this.executor, this::buildHeartbeatPayload);
  }

  public Task<Void> flushHeartbeats() {
    // With no registrars, nothing is recorded and the task resolves at once.
    if (heartbeatRegistrars.size() <= 0) {
      return Tasks.forResult((Void) null);
    }

    if(!UserManagerCompat.isUserUnlocked(context)) {
      return Tasks.forResult((Void) null);
    }

    return Tasks.call(this.executor, this::storeHeartbeat);
  }

  private Void storeHeartbeat() {
    synchronized (this) {
      HeartbeatStorage store = storeProvider.get();
      // Stores the wall-clock time in milliseconds together with the current user agent string.
      store.storeHeartbeat(System.currentTimeMillis(), userAgentProvider.get().getUserAgent());
      return null;
    }
  }
}
