package ads;

/**
 * Stand-in for the ad service's set-up listener (the ad service is not rebuilt here): ready, or
 * the user left during the set-up.
 */
public interface AdListener {
    void onExit();

    void onReady();
}
