/*
 * Robolectric tests that call FeedbackWorker and AppLogWorker directly against an in-process
 * HttpServer bound to the host and port of the base_url_feedback string. Each request is recorded
 * as its path, X-Application header, X-Package header and body, joined by spaces. The results show
 * that success deletes uploaded rows. No server, a non-200 status inside the JSON body, and an
 * HTTP error each mean retry and keep the rows. A missing token or package name means failure once
 * there is something to send.
 */
package com.sylevel.feedback.network;

import android.content.Context;
import android.net.Uri;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.sun.net.httpserver.HttpServer;
import com.sylevel.feedback.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.feedback.db.AppLogTable;
import app.feedback.db.FeedbackDbHelper;
import app.feedback.db.FeedbackTable;
import model.AppLog;

import static app.feedback.db.FeedbackTablesTest.feedback;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The upload workers against a local endpoint at the address the resources name.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadWorkersTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;

    /** Answers every POST with this HTTP status and body, and keeps what it got. */
    private void serve(int httpStatus, String body) throws IOException {
        Uri uri = Uri.parse(app.getString(R.string.base_url_feedback));
        // A backlog of 0 lets the system pick its default; taking host and port from the resource
        // makes the workers reach this server unchanged.
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", exchange -> {
            // The body comes last, so split(" ", 4) can recover all four parts as long as the
            // token and the package name contain no spaces.
            requests.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("X-Application")
                    + " " + exchange.getRequestHeaders().getFirst("X-Package") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is taken from the byte array, not the character count, so bodies with
            // multi-byte characters are sent whole.
            exchange.sendResponseHeaders(httpStatus, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    private ListenableWorker.Result run(Class<? extends Worker> type, String token, String packageName) throws Exception {
        Data input = new Data.Builder().putString("appToken", token).putString("packageName", packageName).build();
        // Runnable::run as the executor runs task work on the calling thread; the remaining
        // arguments are zero or null.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, List.of(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        // Uses reflection to call the Worker's (Context, WorkerParameters) constructor, then runs
        // doWork on this thread without any WorkManager scheduling.
        return type.getConstructor(Context.class, WorkerParameters.class).newInstance(app, parameters).doWork();
    }

    /**
     * Opens a new helper on every call, so it counts rows as the workers left them.
     */
    private static int rows(String table) {
        return (int) android.database.DatabaseUtils.queryNumEntries(
                new FeedbackDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase(), table);
    }

    @Test
    public void feedbackIsPostedMarkedSentAndDeleted() throws Exception {
        FeedbackTable.Companion.saveFeedback(app, feedback("a@example.com"));
        serve(200, "{\"status\":200,\"data\":{\"received\":1}}");
        assertEquals(ListenableWorker.Result.success(), run(FeedbackWorker.class, "token", "quanovex.biz.numberspuzzle"));
        assertEquals(1, requests.size());
        String[] request = requests.get(0).split(" ", 4);
        assertEquals(List.of("/feedback", "token", "quanovex.biz.numberspuzzle"), List.of(request).subList(0, 3));
        assertEquals("a@example.com", new JSONObject(request[3]).getJSONArray("feedback").getJSONObject(0).getString("email"));
        // A successful upload deletes the row rather than only marking it sent.
        assertEquals(0, rows("FEEDBACK"));
    }

    @Test
    public void anErrorAnswerOrNoServerMeansRetry() throws Exception {
        FeedbackTable.Companion.saveFeedback(app, feedback("a@example.com"));
        // No server has started yet, so the failed connection gives retry.
        assertEquals(ListenableWorker.Result.retry(), run(FeedbackWorker.class, "token", "package"));
        serve(200, "{\"status\":500,\"data\":{}}");
        // HTTP 200 carrying status 500 in the JSON body still gives retry, so the worker checks
        // the status in the body.
        assertEquals(ListenableWorker.Result.retry(), run(FeedbackWorker.class, "token", "package"));
        // The first server is stopped so the next one can bind the same host and port.
        server.stop(0);
        serve(401, "{\"status\":401,\"data\":{}}");
        assertEquals(ListenableWorker.Result.retry(), run(FeedbackWorker.class, "token", "package"));
        // After three unsuccessful runs, the row is still unsent.
        assertEquals(1, FeedbackTable.Companion.getUnsentFeedback(app).size());
    }

    @Test
    public void withoutTokenOrPackageTheUploadFailsForGood() throws Exception {
        // With no rows queued, the run succeeds even without a token or package, so missing values
        // only matter when something is waiting to be sent.
        assertEquals(ListenableWorker.Result.success(), run(FeedbackWorker.class, null, null));
        FeedbackTable.Companion.saveFeedback(app, feedback("a@example.com"));
        assertEquals(ListenableWorker.Result.failure(), run(FeedbackWorker.class, null, "package"));
        assertEquals(ListenableWorker.Result.failure(), run(FeedbackWorker.class, "token", null));
    }

    @Test
    public void appLogsArePostedAndDeleted() throws Exception {
        AppLog log = new AppLog();
        log.setAppVersionName("1.0");
        log.setDeviceModel("model");
        log.setDateTime("2026-12-16 10:00");
        log.setMessage("started");
        new AppLogTable(new FeedbackDbHelper(app).getWritableDatabase()).insert(log);
        serve(200, "{\"status\":200,\"data\":{}}");
        assertEquals(ListenableWorker.Result.success(), run(AppLogWorker.class, "token", "package"));
        // Log uploads go to /log and carry the same two headers before the body.
        assertTrue(requests.get(0).startsWith("/log token package "));
        assertEquals(0, rows("APP_LOG"));
    }
}
