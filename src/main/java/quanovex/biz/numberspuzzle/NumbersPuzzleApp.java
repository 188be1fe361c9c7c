package quanovex.biz.numberspuzzle;

import android.app.Application;

import com.sylevel.billing.BillingManager;

import ads.AdHelper;
import ads.AdListener;
import database.DbHelper;
import quanovex.biz.numberspuzzle.settings.theme.ThemeManager;
import util.AdCallback;

/**
 * The application: opens the statistics database, applies the saved theme, and holds the billing
 * manager and the interstitial ad.
 */
public class NumbersPuzzleApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DbHelper.Companion.init(this);
        ThemeManager.applySavedTheme(this);
    }

    public BillingManager getBillingManager() {
        return BillingManager.getInstance(this);
    }

    /**
     * Loads the next interstitial; the listener (may be null) hears when it is ready.
     */
    public void loadInterstitial(AdListener listener) {
        AdHelper.loadInterstitial(this, listener);
    }

    public void showInterstitial(AdCallback callback) {
        AdHelper.showInterstitial(callback);
    }
}
