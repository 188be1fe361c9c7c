/*
 * Builds the non-cancelable progress dialog used while feedback is sent, with a custom layout
 * whose text view shows the given message. The dialog is returned unshown, and the caller shows
 * and dismisses it.
 */
package feedback.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylevel.feedback.R;

public final class ProgressDialogs {

    public static final ProgressDialogs INSTANCE = new ProgressDialogs();

    private ProgressDialogs() {
    }

    public static final AlertDialog create(Context context, String str) {
        View inflate = View.inflate(context, R.layout.dialog_progress, null);
        ((TextView) inflate.findViewById(R.id.textViewMessage))
                .setText(str);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(inflate);

        return alertDialogBuilder.create();
    }
}
