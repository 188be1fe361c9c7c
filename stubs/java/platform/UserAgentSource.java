package platform;

/**
 * Stand-in for the app platform's user agent source (not rebuilt here).
 */
public interface UserAgentSource {
    String getUserAgent();
}
