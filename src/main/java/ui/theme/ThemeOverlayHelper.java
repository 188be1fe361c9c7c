/*
 * Builds the context a widget should inflate with. The widget's materialThemeOverlay style, taken
 * from its attributes or default style, becomes a ContextThemeWrapper. The widget's android:theme
 * or app theme attribute is then applied on top.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import quanovex.biz.numberspuzzle.R;

public class ThemeOverlayHelper
{
    /**
     * Index 0 is checked before index 1, so android:theme wins over the app theme attribute.
     */
    private static final int[] themeAttrs = {
            android.R.attr.theme,
            R.attr.theme
    };
    private static final int[] styleAttrs = {
            R.attr.materialThemeOverlay
    };

    // Extract theme attr of a widget.
    private static int resolveThemeOverlayId(Context ctx, AttributeSet attrs) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, themeAttrs);
        int themeId = a.getResourceId(0, 0);
        if (themeId == 0) {
            themeId = a.getResourceId(1, 0);
        }
        a.recycle();
        return themeId;
    }


    // Extract style attr of a widget.
    private static int resolveStyleId(Context ctx, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int styleId = a.getResourceId(0, 0);
        a.recycle();
        return styleId;
    }

    public static Context createThemedContext(Context ctx, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleId = resolveStyleId(ctx, attrs, defStyleAttr, defStyleRes);
        // Skips wrapping when ctx is already an appcompat ContextThemeWrapper with this style, so
        // repeated calls do not stack the same overlay.
        boolean alreadyAppliedSameTheme = (ctx instanceof ContextThemeWrapper) && (((ContextThemeWrapper)ctx).getThemeResId() == styleId);

        if (styleId != 0 && !alreadyAppliedSameTheme) {
            Context wrappedContext = new ContextThemeWrapper(ctx, styleId);

            int themeId = resolveThemeOverlayId(ctx, attrs);
            if (themeId != 0) {
                // Applied with force set to true, so its values replace those set by the overlay.
                wrappedContext.getTheme().applyStyle(themeId, true);
            }
            return wrappedContext;
        } else {
            // ctx is returned unchanged when there is no overlay or it is already applied; in that
            // case the theme attribute is not applied either.
            return ctx;
        }
    }
}
