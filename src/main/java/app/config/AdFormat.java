/*
 * Enumerates four fixed ad format constants, with no attached data or behaviour.
 */
package app.config;

public enum AdFormat {
    BANNER,
    FULL_BANNER,
    LARGE_BANNER,
    LEADERBOARD,
}
