package quanovex.biz.numberspuzzle.base.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerLayoutEx extends DrawerLayout {
    // Touches are only handled while the start drawer (START gravity) is shown.
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return isDrawerOpen(Gravity.START) && super.onTouchEvent(motionEvent);
    }

    /**
     * Gated on the same isDrawerOpen(Gravity.START) check as onTouchEvent; when it is false nothing is intercepted,
     * so child views receive every touch.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return isDrawerOpen(Gravity.START) && super.onInterceptTouchEvent(motionEvent);
    }

    /**
     * Constructor used by layout inflation; it supplies the app's drawerLayoutStyle attribute as
     * the default style.
     */
    public DrawerLayoutEx(Context context, AttributeSet attrs) {
        this(context, attrs, quanovex.biz.numberspuzzle.R.attr.drawerLayoutStyle);
    }

    public DrawerLayoutEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
