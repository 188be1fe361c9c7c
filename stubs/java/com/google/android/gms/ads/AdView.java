package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad service's banner (not rebuilt here): a grey banner-sized box labelled "Ad"
 * that follows resume, pause and destroy.
 */
public class AdView extends TextView {
    private final String adUnitId;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
        float density = context.getResources().getDisplayMetrics().density;
        // The size is fixed at the standard banner's 320 by 50 dp, whereas the library's AdView
        // takes its size from setAdSize.
        setMinimumWidth((int) (320 * density));
        setMinimumHeight((int) (50 * density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setText("Ad");
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void destroy() {
        destroyed = true;
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
