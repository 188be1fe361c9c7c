/*
 * Stateless singleton that shows the soft keyboard for a view, or hides it using the view's window
 * token.
 */
package util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
    public static final KeyboardUtils INSTANCE = new KeyboardUtils();

    private KeyboardUtils() {
    }

    public final void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request that the system may decline, for example when the view does
        // not have input focus.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public final void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window; a flags value of
        // 0 asks for the keyboard to be hidden regardless of how it was shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
