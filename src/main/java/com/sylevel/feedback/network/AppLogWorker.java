/*
 * Sends every log row still marked unsent to the server in one JSON POST, and removes the rows
 * locally once the reply reports success. doWork takes a snapshot from AppLogTable, reads the app
 * token and package name from its input data, wraps the rows as {"log": [...]} and sends the two
 * values as the X-Application and X-Package headers. ResponseAppender gathers the reply text and
 * ApiResponse parses it. Any error, or any status other than 200, returns retry so WorkManager
 * runs the work again.
 */
package com.sylevel.feedback.network;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.feedback.db.AppLogTable;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import model.AppLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sylevel.feedback.R;

public final class AppLogWorker extends Worker {
    public static final Companion Companion = new Companion();
    private final Context context;

    public static final class Companion {
        private Companion() {
        }
    }

    public AppLogWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
    }

    @Override // androidx.work.Worker
    public ListenableWorker.Result doWork() {
        ListenableWorker.Result result;
        // With nothing pending, the run skips to the final success return and makes no request.
        ArrayList<AppLog> unsentLogs = AppLogTable.Companion.getUnsentLogs(this.context);
        if (!unsentLogs.isEmpty()) {
            String appToken = getInputData().getString("appToken");
            // A missing token or package name returns failure rather than retry, because a rerun
            // gets the same input data and would still lack them.
            if (appToken == null) {
                result = ListenableWorker.Result.failure();
            } else {
                String packageName = getInputData().getString("packageName");
                if (packageName == null) {
                    result = ListenableWorker.Result.failure();
                } else {
                    JSONObject rootJsonObject = new JSONObject();
                    JSONArray logArray = new JSONArray();
                    // The ids come from the same snapshot as the request body, so rows written
                    // during the upload are not marked sent.
                    ArrayList<Long> ids = new ArrayList<>(unsentLogs.size());
                    for (AppLog appLog : unsentLogs) {
                        logArray.put(appLog.toJson());
                        ids.add(appLog.getId());
                    }
                    try {
                        rootJsonObject.put("log", logArray);
                    } catch (JSONException e) {
                        // Not expected: the key is a non-null constant.
                        throw new IllegalStateException(e);
                    }
                    HttpURLConnection httpConnection = null;
                    try {
                        String url = this.context.getString(R.string.base_url_app_log);
                        URLConnection connection = new URL(url).openConnection();
                        if (connection instanceof HttpURLConnection) {
                            httpConnection = (HttpURLConnection) connection;
                        }
                        if (httpConnection == null) {
                            return ListenableWorker.Result.retry();
                        }
                        httpConnection.setRequestMethod("POST");
                        httpConnection.setRequestProperty("Content-Type", "application/json; utf-8");
                        httpConnection.setRequestProperty("X-Application", appToken);
                        httpConnection.setRequestProperty("X-Package", packageName);
                        httpConnection.setDoOutput(true);
                        httpConnection.setReadTimeout(60000);
                        String body = rootJsonObject.toString();
                        Charset charset = Charsets.UTF_8;
                        byte[] bytes = body.getBytes(charset);
                        OutputStream outputStream = httpConnection.getOutputStream();
                        outputStream.write(bytes);
                        outputStream.close();
                        // For an HTTP error status, getInputStream throws IOException, so server
                        // errors also end in the catch and a retry.
                        InputStream inputStream = httpConnection.getInputStream();
                        StringBuilder response = new StringBuilder();
                        // forEachLine drops line breaks, which leaves JSON intact: a reply sent as
                        // two lines, the first ending after "status":200, joins into one valid
                        // object.
                        TextStreamsKt.forEachLine(new BufferedReader(new InputStreamReader(inputStream, charset)), new ResponseAppender(response));
                        // parse throws JSONException when status or data is missing, so a
                        // malformed reply also retries through the catch; a parsed status other
                        // than 200 retries through the else branch.
                        if (ApiResponse.Companion.parse(response.toString()).isSuccess()) {
                            // Every id in the batch is marked sent before deleteSentLogs is
                            // called, so the delete runs only after the whole batch is flagged.
                            for (long id : ids) {
                                AppLogTable.Companion.markAsSent(this.context, id);
                            }
                            AppLogTable.Companion.deleteSentLogs(this.context);
                            httpConnection.disconnect();
                            result = ListenableWorker.Result.success();
                        } else {
                            httpConnection.disconnect();
                            result = ListenableWorker.Result.retry();
                        }
                    } catch (Exception e) {
                        if (httpConnection != null) {
                            httpConnection.disconnect();
                        }
                        return ListenableWorker.Result.retry();
                    }
                }
            }
            return result;
        }
        return ListenableWorker.Result.success();
    }

    // Collects the lines of the server response into one builder.
    static final class ResponseAppender extends Lambda implements Function1 {
        final StringBuilder builder;

        ResponseAppender(StringBuilder builder) {
            super(1);
            this.builder = builder;
        }

        public final void appendResponseLine(String responseLine) {
            this.builder.append(responseLine);
        }

        @Override
        public Object invoke(Object obj) {
            appendResponseLine((String) obj);
            return Unit.INSTANCE;
        }
    }
}
