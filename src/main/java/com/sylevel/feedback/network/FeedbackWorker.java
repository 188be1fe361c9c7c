/*
 * Uploads every unsent feedback entry in a single JSON POST and, after a success reply, clears the
 * uploaded entries from the local table. doWork loads the pending rows from FeedbackTable,
 * requires appToken and packageName in its input data, and wraps the rows as {"feedback": [...]}.
 * It posts them to the base_url_feedback address with those two values as headers.
 * ResponseAppender collects the reply for ApiResponse to parse; only a reply with status 200
 * commits the local changes, and every other outcome returns retry.
 */
package com.sylevel.feedback.network;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.feedback.db.FeedbackTable;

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

import model.Feedback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sylevel.feedback.R;

public final class FeedbackWorker extends Worker {
    public static final Companion Companion = new Companion();
    private final Context context;

    public static final class Companion {
        private Companion() {
        }
    }

    public FeedbackWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
    }

    @Override // androidx.work.Worker
    public ListenableWorker.Result doWork() {
        ListenableWorker.Result result;
        // With no pending rows, the run ends as success at the bottom and no request is made.
        ArrayList<Feedback> unsentFeedback = FeedbackTable.Companion.getUnsentFeedback(this.context);
        if (!unsentFeedback.isEmpty()) {
            String appToken = getInputData().getString("appToken");
            // Missing input is reported as failure, not retry, because the same input data would
            // be missing on every rerun.
            if (appToken == null) {
                result = ListenableWorker.Result.failure();
            } else {
                String packageName = getInputData().getString("packageName");
                if (packageName == null) {
                    result = ListenableWorker.Result.failure();
                } else {
                    JSONObject rootJsonObject = new JSONObject();
                    JSONArray feedbackArray = new JSONArray();
                    // The ids come from the same snapshot as the request body, so rows added while
                    // the upload runs are not marked sent.
                    ArrayList<Long> ids = new ArrayList<>(unsentFeedback.size());
                    for (Feedback feedback : unsentFeedback) {
                        feedbackArray.put(feedback.toJson());
                        ids.add(feedback.getId());
                    }
                    try {
                        rootJsonObject.put("feedback", feedbackArray);
                    } catch (JSONException e) {
                        // Not expected: the key is a non-null constant.
                        throw new IllegalStateException(e);
                    }
                    HttpURLConnection httpConnection = null;
                    try {
                        String url = this.context.getString(R.string.base_url_feedback);
                        URLConnection connection = new URL(url).openConnection();
                        // A URL with a non-HTTP scheme yields some other kind of URLConnection,
                        // and that case returns retry.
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
                        // The read timeout is 60000 ms, or 60 s; a slower reply throws, and the
                        // catch turns that into a retry.
                        httpConnection.setReadTimeout(60000);
                        String body = rootJsonObject.toString();
                        Charset charset = Charsets.UTF_8;
                        byte[] bytes = body.getBytes(charset);
                        OutputStream outputStream = httpConnection.getOutputStream();
                        outputStream.write(bytes);
                        outputStream.close();
                        // For an HTTP error status, getInputStream throws IOException, so server
                        // errors also end in a retry.
                        InputStream inputStream = httpConnection.getInputStream();
                        StringBuilder response = new StringBuilder();
                        // Lines are appended without separators, so a JSON reply spread over
                        // several lines still joins into one parseable object.
                        TextStreamsKt.forEachLine(new BufferedReader(new InputStreamReader(inputStream, charset)), new ResponseAppender(response));
                        // A reply missing status or data makes parse throw, which leads to a
                        // retry; a parsed status other than 200 retries through the else branch.
                        if (ApiResponse.Companion.parse(response.toString()).isSuccess()) {
                            // Every id in the batch is marked sent before deleteSentFeedback is
                            // called, so the delete runs only after the whole batch is flagged.
                            for (long id : ids) {
                                FeedbackTable.Companion.markAsSent(this.context, id);
                            }
                            FeedbackTable.Companion.deleteSentFeedback(this.context);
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
