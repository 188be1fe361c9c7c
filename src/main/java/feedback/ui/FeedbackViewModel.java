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

import entity.FeedbackEntity;

import internal.DefaultConstructorMarker;

import res.R;

import result.FeedbackResult;

import text.StringsKt;

import util.ConnectivityUtils;

import work.Constraints;
import work.ExistingWorkPolicy;
import work.NetworkType;
import work.OneTimeWorkRequest;
import work.WorkManager;
import work.WorkRequest;

/**
 * Holds the form text and validates it on submit. It saves the feedback locally and queues the
 * upload work.
 */
public final class FeedbackViewModel extends AndroidViewModel {

    public static final Companion companion = new Companion(null);

    private MutableLiveData<String> emailError;
    private MutableLiveData<String> messageError;
    private MutableLiveData<Boolean> sending;
    private MutableLiveData<FeedbackResult> status;
    private Application application;
    private String email;
    private String message;

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FeedbackViewModel(Application application2) {
        super(application2);
        application = application2;
        emailError = new MutableLiveData<>();
        messageError = new MutableLiveData<>();
        sending = new MutableLiveData<>();
        status = new MutableLiveData<>();
    }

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
            emailError.l(application.getString(R.string.feedback_error_email_empty));
            return;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailError.l(application.getString(R.string.feedback_error_email_invalid));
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
            messageError.l(application.getString(R.string.feedback_error_message_empty));
            return;
        }

        sending.l(true);
        final String appToken = feedbackProperties.getAppToken();
        if (appToken == null) {
            return;
        }

        final String packageName = feedbackProperties.getAppPackageName();
        if (packageName == null) {
            return;
        }

        FeedbackEntity feedbackData = new FeedbackEntity();
        feedbackData.setEmail(email);
        // A missing rating is saved as 0.
        feedbackData.setRating((rating != null) ? rating : Float.valueOf(0.0f));
        feedbackData.setMessage(message);
        feedbackData.setAppName(feedbackProperties.getAppName());
        feedbackData.setAppVersionName(feedbackProperties.getAppVersionName());
        feedbackData.setAppVersionCode(feedbackProperties.getAppVersionCode());
        feedbackData.setDevice(android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);
        feedbackData.setOsName("Android");
        feedbackData.setOsVersion(android.os.Build.VERSION.RELEASE);
        feedbackData.setApiLevel(String.valueOf(android.os.Build.VERSION.SDK_INT));

        android.content.res.Resources resources = application.getResources();

        android.util.DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        feedbackData.setScreenDensity(displayMetrics.densityDpi);
        feedbackData.setScreenWidth(displayMetrics.widthPixels);
        feedbackData.setScreenHeight(displayMetrics.heightPixels);
        // Only the first locale of the current configuration is recorded.
        feedbackData.setLocale(ConfigurationCompat.getLocales(resources.getConfiguration())
                .get(0).toString()
        );

        long insertedId = FeedbackTable.Companion.insertFeedback(application, feedbackData);
        final MutableLiveData<FeedbackResult> status = this.status;
        FeedbackResult result;

        // Only a positive row id counts as success. Zero or a negative id posts the error status.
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
        status.l(result);
        sending.l(false);

        // The upload waits for a connected network. Its input holds only the token and package
        // name, not the feedback text.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data inputData = new Data.Builder()
                .putString("appToken", appToken)
                .putString("packageName", packageName)
                .build();

        WorkRequest builtRequest = new OneTimeWorkRequest.Builder(FeedbackWorker.class)
                .setConstraints(constraints)
                .setInputData(inputData)
                .addTag("FEEDBACK_LIB_WORKER")
                .build();

        OneTimeWorkRequest cc = (OneTimeWorkRequest) builtRequest;
        WorkManager instance = WorkManager.getInstance(application);
        // This is unique work under one fixed name. With APPEND_OR_REPLACE, a new request runs
        // after pending work of that name, or starts a fresh chain if that work failed or was
        // cancelled.
        instance.a(
                "FEEDBACK_LIB_WORKER",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                cc
        ).a();
    }
}
