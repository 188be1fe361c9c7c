/*
 * Handles the ad after OK on the win dialog: whether the interstitial closes or fails to show, it
 * dismisses the loading dialog and zeroes the games-played counter, leaving the board as it is.
 */
package quanovex.biz.numberspuzzle;

import util.AdCallback;

class ResetCounterCallback implements AdCallback
{
    final MainActivity mainActivity;

    ResetCounterCallback(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed()
    {
        mainActivity.dismissLoadingAd();
        mainActivity.resetInterstitialCounter();
    }

    @Override
    public void onAdFailedToShow()
    {

        mainActivity.dismissLoadingAd();
        mainActivity.resetInterstitialCounter();
    }
}
