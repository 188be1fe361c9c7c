package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import app.config.RequestConfiguration;
import util.AdCallback;

/**
 * Stand-in for the ad service (not rebuilt here). The set-up reports ready at once, banners are
 * plain placeholder views, and there is never an interstitial to show: a show ends in the
 * callback's onAdFailedToShow.
 */
public final class AdHelper {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private AdHelper() {
    }

    public static void initialize(Activity activity, boolean testMode, RequestConfiguration configuration, AdListener listener) {
        listener.onReady();
    }

    public static void setupAdContainer(Activity activity, int containerId) {
        activity.findViewById(containerId).setVisibility(View.VISIBLE);
    }

    public static AdView createBannerAd(Activity activity, ViewGroup container, String adUnitId) {
        AdView adView = new AdView(activity, adUnitId);
        container.removeAllViews();
        container.addView(adView);
        return adView;
    }

    public static void loadInterstitial(Context context, AdListener listener) {
        // No ad is ever filled, so the listener is not told of one.
    }

    public static void showInterstitial(AdCallback callback) {
        handler.post(callback::onAdFailedToShow);
    }
}
