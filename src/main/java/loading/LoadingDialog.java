/*
 * Wraps an AlertDialog that shows the dialog_progress layout with a message view. newInstance
 * builds it not cancelable, and the setters return this so calls chain before showDialog.
 */
package loading;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import quanovex.biz.numberspuzzle.R;

/**
 * A small dialog with a progress bar and a message, shown while something loads.
 */
public final class LoadingDialog {
    public enum LoadingType {LOADING}

    private final AlertDialog dialog;
    private final TextView messageView;
    private LoadingType type = LoadingType.LOADING;

    private LoadingDialog(Activity activity) {
        View view = View.inflate(activity, R.layout.dialog_progress, null);
        messageView = view.findViewById(R.id.textViewMessage);
        // Built not cancelable, so back presses and outside taps leave it open until dismiss or
        // setDismissible(true).
        dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
    }

    public static LoadingDialog newInstance(Activity activity) {
        return new LoadingDialog(activity);
    }

    public LoadingDialog setType(LoadingType type) {
        this.type = type;
        return this;
    }

    public LoadingDialog setDismissible(boolean dismissible) {
        dialog.setCancelable(dismissible);
        // Back presses and outside taps follow the same flag.
        dialog.setCanceledOnTouchOutside(dismissible);
        return this;
    }

    public LoadingDialog setMessageText(String text) {
        // messageView is found once in the constructor, so the text can change while the dialog is
        // showing.
        messageView.setText(text);
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
