package app;

/**
 * Stand-in for the app platform's app instance (not rebuilt here): a named instance whose
 * persistence key keeps its stored data apart from other instances'.
 */
public final class AppInstance {
    private final String name;
    private final String applicationId;

    public AppInstance(String name, String applicationId) {
        this.name = name;
        this.applicationId = applicationId;
    }

    public String getPersistenceKey() {
        return name + "+" + applicationId;
    }
}
