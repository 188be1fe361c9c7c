/*
 * Hosts the game area and, in portrait on API 29 and above, keeps the system's edge gestures from
 * taking touches along its left and right edges. onSizeChanged rebuilds the shared exclusionRects
 * list from the window's system-gesture insets, and onLayout hands that list to the system.
 * Android calls onSizeChanged during layout before onLayout, so the rectangles are already current
 * when onLayout submits them. In landscape the list stays empty, so nothing is excluded.
 */
package quanovex.biz.numberspuzzle.base.controls;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import java.util.ArrayList;

public final class GameContainerLayout extends FrameLayout {
    private final boolean isPortrait;
    private final ArrayList<Rect> exclusionRects;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rectangles are submitted only when the layout changed; otherwise the list passed earlier
        // stays in effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && changed) {
            this.setSystemGestureExclusionRects(this.exclusionRects);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowInsets rootWindowInsets = this.getRootWindowInsets();
            // Root insets are null while the view is detached; the old rectangles are then kept
            // unchanged.
            if (rootWindowInsets != null) {
                Insets gestureInsets;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    gestureInsets = rootWindowInsets.getInsets(WindowInsets.Type.systemGestures());
                } else {
                    gestureInsets = rootWindowInsets.getSystemGestureInsets();
                }

                // Cleared first so a resize replaces the rectangles instead of adding more.
                this.exclusionRects.clear();
                // In portrait, exclude the left and right system-gesture edges
                if (this.isPortrait) {
                    // With a width of 1080 and left and right insets of 48 each, the strips are
                    // [0,0,48,h] and [1032,0,1080,h].
                    this.exclusionRects.add(new Rect(0, 0, gestureInsets.left, this.getHeight()));
                    this.exclusionRects.add(new Rect(this.getWidth() - gestureInsets.right, 0, this.getWidth(), this.getHeight()));
                }

            }
        }
    }

    public GameContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.exclusionRects = new ArrayList<>();
        // Read once here, so this instance never sees a later orientation change.
        this.isPortrait = this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
