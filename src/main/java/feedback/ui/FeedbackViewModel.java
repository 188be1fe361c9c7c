/*
 * Holds the form state behind the feedback screen: the current email and message text, plus
 * LiveData for each field's error, a sending flag and the final result. submit trims and validates
 * the text, then reads the app token and package name from the properties. It builds a Feedback
 * record with app and device details and saves it through FeedbackTable on the calling thread. It
 * then publishes the result, clears the sending flag and queues unique background work that needs
 * a network connection. Every LiveData write uses setValue, so submit must be called on the main
 * thread.
 */
package feedback.ui;

import android.app.Application;
import android.util.Patterns;

import androidx.core.os.ConfigurationCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Data;

import com.sylevel.feedback.network.FeedbackWorker;
import com.sylevel.feedback.ui.feedback.data.FeedbackProperties;

import app.feedback.db.FeedbackTable;

import model.Feedback;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sylevel.feedback.R;

import result.FeedbackResult;

import kotlin.text.StringsKt;

import util.ConnectivityUtils;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class FeedbackViewModel extends AndroidViewModel {

    public static final Companion companion = new Companion(null);

    private MutableLiveData<String> emailError;
    private MutableLiveData<String> messageError;
    private MutableLiveData<Boolean> sending;
    private MutableLiveData<FeedbackResult> status;
    private Application application;
    /**
     * Latest raw text pushed from the form; submit overwrites each with its trimmed form.
     */
    private String email;
    private String message;

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FeedbackViewModel(Application application) {
        super(application);
        this.application = application;
        emailError = new MutableLiveData<>();
        messageError = new MutableLiveData<>();
        sending = new MutableLiveData<>();
        status = new MutableLiveData<>();
    }

    /**
     * The getters expose the mutable fields only as read-only LiveData, so values are set only
     * inside this class.
     */
    public final LiveData<String> getEmailError() {
        return emailError;
    }

    public final LiveData<Boolean> getSending() {
        return sending;
    }

    public final LiveData<FeedbackResult> getStatus() {
        return status;
    }

    public final LiveData<String> getMessageError() {
        return messageError;
    }

    /**
     * The fragment checks this on every resume to decide whether to show its offline dialog.
     */
    public final boolean isOnline() {
        return ConnectivityUtils.isOnline(application);
    }

    public final void setEmail(String str) {
        email = str;
    }

    public final void setMessage(String str) {
        message = str;
    }

    public final void submit(FeedbackProperties feedbackProperties, Float rating) {
        String currentEmail = email;

        String trimmedEmail;
        if (currentEmail != null) {
            trimmedEmail = StringsKt.trim(currentEmail).toString();
        } else {
            trimmedEmail = null;
        }

        email = trimmedEmail;
        boolean emailEmpty = trimmedEmail == null || trimmedEmail.length() == 0;
        if (emailEmpty) {
            emailError.setValue(application.getString(R.string.feedback_error_email_empty));
            return;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailError.setValue(application.getString(R.string.feedback_error_email_invalid));
            return;
        }

        String currentMessage = message;

        String trimmedMessage;
        if (currentMessage != null) {
            trimmedMessage = StringsKt.trim(currentMessage).toString();
        } else {
            trimmedMessage = null;
        }

        message = trimmedMessage;

        boolean messageEmpty = trimmedMessage == null || trimmedMessage.length() == 0;
        if (messageEmpty) {
            messageError.setValue(application.getString(R.string.feedback_error_message_empty));
            return;
        }

        // Raised before the token and package checks, so each early exit below lowers it again.
        sending.setValue(true);
        final String appToken = feedbackProperties.getAppToken();
        // A missing token or package name ends the call with the generic error status; nothing is
        // saved and no work is queued.
        if (appToken == null) {
            status.setValue(new FeedbackResult(FeedbackResult.Status.Error, application.getString(R.string.feedback_status_error)));
            sending.setValue(false);
            return;
        }

        final String packageName = feedbackProperties.getAppPackageName();
        if (packageName == null) {
            status.setValue(new FeedbackResult(FeedbackResult.Status.Error, application.getString(R.string.feedback_status_error)));
            sending.setValue(false);
            return;
        }

        Feedback feedbackData = new Feedback();
        feedbackData.setFeedbackEmail(email);
        // A null rating, as happens when the fragment has no listener, is stored as 0.0.
        feedbackData.setFeedbackRating((rating != null) ? rating : Float.valueOf(0.0f));
        feedbackData.setFeedbackText(message);
        feedbackData.setAppName(feedbackProperties.getAppName());
        feedbackData.setAppVersionName(feedbackProperties.getAppVersionName());
        feedbackData.setAppVersionCode(feedbackProperties.getAppVersionCode());
        // Stored as the manufacturer and the model joined by one space.
        feedbackData.setDeviceModel(android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);
        feedbackData.setDeviceOs("Android");
        feedbackData.setDeviceOsVersion(android.os.Build.VERSION.RELEASE);
        feedbackData.setDeviceSdk(String.valueOf(android.os.Build.VERSION.SDK_INT));

        android.content.res.Resources resources = application.getResources();

        android.util.DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        feedbackData.setDeviceDpi(displayMetrics.densityDpi);
        feedbackData.setDeviceScreenWidth(displayMetrics.widthPixels);
        feedbackData.setDeviceScreenHeight(displayMetrics.heightPixels);
        // Only the first locale of the current configuration is recorded.
        feedbackData.setDeviceLocale(ConfigurationCompat.getLocales(resources.getConfiguration())
                .get(0).toString()
        );

        // A positive row id counts as success; zero or a negative id produces the error status.
        long insertedId = FeedbackTable.Companion.saveFeedback(application, feedbackData);
        FeedbackResult result;

        if (insertedId > 0) {
            result = new FeedbackResult(
                    FeedbackResult.Status.Success,
                    application.getString(R.string.feedback_status_send)
            );
        } else {
            result = new FeedbackResult(
                    FeedbackResult.Status.Error,
                    application.getString(R.string.feedback_status_error)
            );
        }
        status.setValue(result);
        sending.setValue(false);

        // This runs after the result is published, whatever insertedId was. The request carries
        // only the token and package name and waits until the device is connected.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data inputData = new Data.Builder()
                .putString("appToken", appToken)
                .putString("packageName", packageName)
                .build();

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(FeedbackWorker.class)
                .setConstraints(constraints)
                .setInputData(inputData)
                .addTag("FEEDBACK_LIB_WORKER")
                .build();

        // With APPEND_OR_REPLACE, a new request under this unique name is chained after any
        // pending one rather than dropped, and it starts a new chain if the previous one failed or
        // was cancelled.
        WorkManager.getInstance(application).beginUniqueWork(
                "FEEDBACK_LIB_WORKER",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
        ).enqueue();
    }
}
