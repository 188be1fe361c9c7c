/*
 * Hosts the feedback form: an email field, a message field, a notice text and an optional toolbar
 * with back and send actions. Companion.newInstance puts the properties into the arguments, and
 * onViewCreated reads them back. onViewCreated also gets a fragment-scoped FeedbackViewModel,
 * pushes every keystroke into it and observes its four LiveData streams for field errors, progress
 * and the final status. Sending starts from the toolbar send item or from an outside call to
 * submitFeedback. The host supplies the rating and learns of back and completion through the
 * optional FeedbackCallback set with setListener. onViewCreated must run before onResume or
 * submitFeedback, since both use the view model and properties it sets.
 */
package feedback.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.sylevel.feedback.ui.feedback.data.FeedbackProperties;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sylevel.feedback.R;

import result.FeedbackResult;

import util.KeyboardUtils;
import util.TextFormatter;

public final class FeedbackFragment extends Fragment {

    public static final Companion companion = new Companion(null);

    private FeedbackViewModel viewModel;
    /**
     * Set only in onViewCreated from the arguments; submitFeedback passes it to the view model,
     * which reads the token, package name and app details from it.
     */
    private FeedbackProperties feedbackProperties;

    /**
     * Optional host callback that may stay null, so every use of it checks for null first.
     */
    private FeedbackCallback listener;
    /**
     * Built by ProgressDialogs as a non-cancelable dialog, so the user cannot close it while the
     * sending flag is true.
     */
    private AlertDialog progressDialog;

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A fresh fragment has no arguments, so a new Bundle is attached first. The properties are
         * then stored under the same key onViewCreated reads. Keeping them in the arguments lets
         * the framework hand them back when it recreates the fragment.
         */
        public final FeedbackFragment newInstance(FeedbackProperties feedbackProperties) {
            FeedbackFragment feedbackFragment = new FeedbackFragment();

            if (feedbackFragment.getArguments() == null) {
                feedbackFragment.setArguments(new Bundle());
            }

            Bundle bundle = feedbackFragment.getArguments();
            if (bundle != null) {
                bundle.putParcelable("com.sylevel.feedback.properties", feedbackProperties);
            }

            return feedbackFragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_feedback, viewGroup, false);
    }

    /**
     * When the view model reports offline, this shows a dialog whose only button finishes the host
     * activity. It relies on onViewCreated having already set viewModel.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!viewModel.isOnline()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(R.string.feedback_alert_title);
            builder.setMessage(R.string.feedback_alert_message);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.feedback_ok, (dialog, which) ->
                    exitOnConfirm(this, dialog, which)
            );
            builder.create().show();
        }
    }

    /**
     * Finishing the host activity is the only way out of the offline dialog, since that dialog is
     * non-cancelable and has just this one button.
     */
    private static final void exitOnConfirm(FeedbackFragment feedbackFragment, DialogInterface dialog, int which) {
        feedbackFragment.requireActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        final Bundle arguments = this.getArguments();
        FeedbackProperties properties = null;
        if (arguments != null) {
            properties = arguments.getParcelable("com.sylevel.feedback.properties");
        }
        // Without properties the method stops before the toolbar listeners, view model and
        // observers are set up, so the form stays inert.
        if (properties == null) {
            return;
        }

        this.feedbackProperties = properties;
        LinearLayout linearLayout = view.findViewById(R.id.layoutContent);
        // All four content paddings come from the properties, letting the host control the insets
        // of the form.
        int contentPaddingLeft = feedbackProperties.getContentPaddingLeft();
        int contentPaddingTop = feedbackProperties.getContentPaddingTop();
        int contentPaddingRight = feedbackProperties.getContentPaddingRight();

        linearLayout.setPadding(
                contentPaddingLeft,
                contentPaddingTop,
                contentPaddingRight,
                feedbackProperties.getContentPaddingBottom()
        );

        Toolbar toolbar = view.findViewById(R.id.toolbar);

        // When the header is hidden, the toolbar and both its actions are gone, so sending can
        // only be triggered from outside through submitFeedback.
        if (feedbackProperties.getHeaderVisible()) {
            // Toolbar Navigation Back Icon View
            toolbar.setNavigationIcon(R.drawable.ic_back);
            toolbar.setNavigationOnClickListener((clickedView) ->
                    onNavigationClick(this, clickedView)
            );

            // Toolbar Menu Items
            MenuItem menuItem = toolbar.getMenu().add(0, R.id.actionSend, 0, R.string.feedback_send);
            menuItem.setIcon(R.drawable.ic_send);
            // Always shown, which keeps send as a toolbar icon.
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            toolbar.setOnMenuItemClickListener((item) -> {
                // Returning true marks the send click as handled; any other item id falls through
                // with false.
                if (item != null && item.getItemId() == R.id.actionSend) {
                    submitFeedback();
                    return true;
                }

                return false;
            });

            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        // Initialize view model
        // Because it is scoped to this fragment, the same view model, with its text and LiveData,
        // survives configuration changes.
        this.viewModel = viewModelProvider.get(FeedbackViewModel.class);

        // Initialize progress dialog
        // This dialog is created once per view and is only shown or dismissed by the sending
        // observer.
        progressDialog = ProgressDialogs.create(requireContext(), getString(R.string.feedback_progress_dialog_message));

        // The email field takes focus at once so the soft keyboard opens on it.
        final EditText emailText = view.findViewById(R.id.editTextEmail);
        emailText.requestFocus();

        // If the field has not been laid out yet, or a layout is pending, the keyboard request
        // waits for the next layout pass. The listener removes itself first, so the keyboard is
        // requested only once.
        if (!ViewCompat.isLaidOut(emailText) || emailText.isLayoutRequested()) {
            emailText.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    view.removeOnLayoutChangeListener(this);
                    KeyboardUtils.INSTANCE.showKeyboard(requireContext(), emailText);
                }
            });
        } else {
            KeyboardUtils.INSTANCE.showKeyboard(requireContext(), emailText);
        }

        emailText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int len) {
                // Every edit replaces the email held by the view model, so submit always reads the
                // latest text, and that text survives configuration changes with the view model.
                viewModel.setEmail((text != null) ? text.toString() : null);
            }
        });
        final EditText messageText = view.findViewById(R.id.editTextMessage);
        messageText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int len) {
                // Same as the email field: each edit replaces the view model's message, with null
                // passed through when there is no text.
                viewModel.setMessage((text != null) ? text.toString() : null);
            }
        });

        // Observers are tied to the view lifecycle owner, so they stop when the view is destroyed.
        // A recreated view does not pile up duplicate observers while the fragment lives on.
        LiveData<String> emailError = viewModel.getEmailError();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        EmailErrorSetter emailErrorSetter = new EmailErrorSetter(emailText);
        emailError.observe(viewLifecycleOwner,
                (s) -> forwardEmailError(emailErrorSetter, s)
        );

        LiveData<String> messageError = viewModel.getMessageError();

        MessageErrorSetter messageErrorSetter = new MessageErrorSetter(messageText);
        messageError.observe(viewLifecycleOwner,
                (s) -> forwardMessageError(messageErrorSetter, s)
        );

        LiveData<Boolean> sending = viewModel.getSending();

        // For example, submit on valid input posts true and then false, which shows the progress
        // dialog and then dismisses it.
        sending.observe(viewLifecycleOwner,
                (isSending) -> updateProgress(this, emailText, messageText, isSending)
        );

        LiveData<FeedbackResult> status = viewModel.getStatus();

        // Each non-null result posted by the view model opens a status dialog.
        status.observe(viewLifecycleOwner,
                (it) -> handleStatus(this, it)
        );

        final TextView textView = view.findViewById(R.id.textViewNotice);
        final TextFormatter textFormatter = TextFormatter.INSTANCE;

        // The notice string is passed through the formatter before it is applied to the text view.
        textFormatter.apply(textView, textFormatter.format(getString(R.string.feedback_notice)));
    }

    /**
     * The back icon only informs the listener; with no listener set, the click does nothing.
     */
    private static final void onNavigationClick(FeedbackFragment feedbackFragment, View clickedView) {
        FeedbackCallback feedbackCallback = feedbackFragment.listener;
        if (feedbackCallback != null) {
            feedbackCallback.onNavigateBack();
        }
    }

    /**
     * Passes each error value, which may be null, to the setter built around the email field.
     */
    private static final void forwardEmailError(Function1 setter, Object error) {
        setter.invoke(error);
    }

    /**
     * Passes each error value, which may be null, to the setter built around the message field.
     */
    private static final void forwardMessageError(Function1 setter, Object error) {
        setter.invoke(error);
    }

    /**
     * Null, the value before any submit, does nothing. On true, a visible dialog is dismissed
     * first so show() starts from a closed dialog, then the keyboard is hidden for both fields and
     * the dialog is shown. On false the dialog is dismissed.
     */
    private static final void updateProgress(FeedbackFragment feedbackFragment, EditText emailText, EditText messageText, Boolean isSending) {
        if (isSending == null) {
            return;
        }

        if (isSending) {
            if (feedbackFragment.progressDialog.isShowing()) {
                feedbackFragment.progressDialog.dismiss();
            }

            KeyboardUtils.INSTANCE.hideKeyboard(feedbackFragment.requireContext(), emailText);
            KeyboardUtils.INSTANCE.hideKeyboard(feedbackFragment.requireContext(), messageText);
            feedbackFragment.progressDialog.show();
        } else {
            feedbackFragment.progressDialog.dismiss();
        }
    }

    private static final void handleStatus(FeedbackFragment feedbackFragment, FeedbackResult result) {
        if (result == null) {
            return;
        }

        feedbackFragment.showStatusDialog(result);
    }

    /**
     * Success gets no title and an OK button that calls onCancel on the listener to end the flow.
     * Errors get a title and an OK button that only closes the dialog, leaving the form filled for
     * another try. Neither can be cancelled, so the user must press OK.
     */
    private final void showStatusDialog(FeedbackResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (result.getStatus() != FeedbackResult.Status.Success) {
            builder.setTitle(getString(R.string.feedback_error_title));
        }
        builder.setMessage(result.getMessage());
        builder.setCancelable(false);

        if (result.getStatus() == FeedbackResult.Status.Success) {
            builder.setPositiveButton(R.string.feedback_ok, (dialog, which) -> onStatusDismissed(this, dialog, which));
        } else {
            builder.setPositiveButton(R.string.feedback_ok, null);
        }
        builder.create().show();
    }

    private static final void onStatusDismissed(FeedbackFragment feedbackFragment, DialogInterface dialog, int which) {
        FeedbackCallback feedbackCallback = feedbackFragment.listener;
        if (feedbackCallback != null) {
            feedbackCallback.onCancel();
        }
    }

    /**
     * The rating is read from the listener at send time. Without a listener, null is passed and
     * the view model stores 0.0.
     */
    public final void submitFeedback() {
        FeedbackCallback feedbackCallback = listener;
        viewModel.submit(feedbackProperties, (feedbackCallback != null) ? Float.valueOf(feedbackCallback.getRating()) : null);
    }

    public final void setListener(FeedbackCallback feedbackCallback) {
        listener = feedbackCallback;
    }

    /**
     * Host hooks: getRating supplies the rating sent with the feedback, onCancel follows the OK on
     * a success dialog, and onNavigateBack follows the toolbar back icon.
     */
    public interface FeedbackCallback {

        float getRating();

        void onCancel();

        void onNavigateBack();

        final class DefaultImpls {
            /**
             * Returns 0.0f whatever callback is passed in.
             */
            public static float getRating(FeedbackCallback feedbackCallback) {
                return 0.0f;
            }
        }
    }
}
