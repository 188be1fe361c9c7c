/*
 * onCreate runs once per process before any activity starts. It initialises the statistics
 * database and applies the saved theme, and the other methods pass billing and interstitial ad
 * work to shared helpers. WorkManager asks getWorkManagerConfiguration for its setup instead of
 * using a default built at startup.
 */
package quanovex.biz.numberspuzzle;

import android.app.Application;

import androidx.work.Configuration;

import com.sylevel.billing.BillingManager;

import ads.AdHelper;
import ads.AdListener;
import database.DbHelper;
import quanovex.biz.numberspuzzle.settings.theme.ThemeManager;
import util.AdCallback;

/**
 * The application: opens the statistics database, applies the saved theme, holds the billing
 * manager and the interstitial ad, and configures WorkManager when it is first used.
 */
public class NumbersPuzzleApp extends Application implements Configuration.Provider {
    @Override
    public void onCreate() {
        super.onCreate();
        DbHelper.Companion.init(this);
        ThemeManager.applySavedTheme(this);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // Builds a fresh default configuration on each call, with no custom worker factory or
        // executor set.
        return new Configuration.Builder().build();
    }

    public BillingManager getBillingManager() {
        // Keeps no field of its own; every call goes back to BillingManager.getInstance with this
        // application.
        return BillingManager.getInstance(this);
    }

    /**
     * Loads the next interstitial; the listener (may be null) hears when it is ready.
     */
    public void loadInterstitial(AdListener listener) {
        AdHelper.loadInterstitial(this, listener);
    }

    public void showInterstitial(AdCallback callback) {
        // The callback hears either onAdClosed or onAdFailedToShow, as AdCallback defines.
        AdHelper.showInterstitial(callback);
    }
}
