/*
 * Handles the ad after Play again on the win dialog: whether the interstitial closes or fails to
 * show, it dismisses the loading dialog, starts a new game and zeroes the games-played counter.
 */
package quanovex.biz.numberspuzzle;

import util.AdCallback;

class ResetGameCallback implements AdCallback
{
    final MainActivity mainActivity;

    ResetGameCallback(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed()
    {
        mainActivity.dismissLoadingAd();
        mainActivity.resetGame();
        mainActivity.resetInterstitialCounter();
    }

    @Override
    public void onAdFailedToShow()
    {
        mainActivity.dismissLoadingAd();
        mainActivity.resetGame();
        mainActivity.resetInterstitialCounter();
    }
}
