/*
 * Builds one alert dialog setup with a title resource, a message and an OK button that only closes
 * it. The icon can be set any time before showing, and every showWithFlags call creates a fresh
 * dialog from the same builder.
 */
package about;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

/**
 * The about box: title, text and the app icon, closed with OK.
 */
public final class AboutDialog {
    private final AlertDialog.Builder builder;

    public AboutDialog(Context context, int titleRes, String content) {
        builder = new AlertDialog.Builder(context).setTitle(titleRes).setMessage(content)
                .setPositiveButton(android.R.string.ok, null);
    }

    public void setIconResource(int iconRes) {
        builder.setIcon(iconRes);
    }

    /**
     * Shows the dialog with the given window flags (e.g. not focusable, so the game keeps focus).
     */
    public void showWithFlags(int flags, int mask) {
        AlertDialog dialog = builder.create();
        // getWindow can return null; the dialog then opens with its default window flags.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setFlags(flags, mask);
        }
        dialog.show();
    }
}
