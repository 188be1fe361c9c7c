/*
 * A two-step helper: format parses HTML in legacy mode into a Spanned, and apply puts text on a
 * TextView with LinkMovementMethod so that URL spans respond to taps.
 */
package util;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * Turns a string with HTML markup into styled text whose links open when tapped.
 */
public final class TextFormatter {
    public static final TextFormatter INSTANCE = new TextFormatter();

    private TextFormatter() {
    }

    public final Spanned format(String text) {
        // Legacy mode separates block-level elements with blank lines, as older Html.fromHtml did.
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public final void apply(TextView textView, CharSequence text) {
        textView.setText(text);
        // Without this movement method, link spans would display but do nothing when tapped.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
