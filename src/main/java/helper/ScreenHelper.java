/*
 * Static UI helpers. The layout mode comes from an integer resource, so it follows the resource
 * qualifiers of the current configuration. showToast picks a long or short duration from a
 * boolean, and share opens a chooser for sending plain text.
 */
package helper;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import quanovex.biz.numberspuzzle.R;

/**
 * Screen helpers: the layout mode (2 in the wide layout), toasts and sharing.
 */
public final class ScreenHelper {
    private ScreenHelper() {
    }

    public static int getLayoutMode(Context context) {
        return context.getResources().getInteger(R.integer.layout_mode);
    }

    public static void showToast(Context context, String text, boolean longDuration) {
        Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Offers the text, followed by the address, to any app that takes plain text.
     */
    public static void share(Context context, String text, String subject, String url, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Text and address are joined with a line break, so the address sits on its own line.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
