package components;

/**
 * Stand-in for the app platform's component dependency (not rebuilt here): a key and whether it
 * must be there, is a set, or is wanted through a provider.
 */
public final class Dependency {
    enum Kind {REQUIRED, SET, PROVIDER}

    final Qualified<?> key;
    final Kind kind;

    private Dependency(Qualified<?> key, Kind kind) {
        this.key = key;
        this.kind = kind;
    }

    public static Dependency required(Class<?> type) {
        return new Dependency(Qualified.unqualified(type), Kind.REQUIRED);
    }

    public static Dependency requiredQualified(Qualified<?> key) {
        return new Dependency(key, Kind.REQUIRED);
    }

    public static Dependency setOf(Class<?> type) {
        return new Dependency(Qualified.unqualified(type), Kind.SET);
    }

    public static Dependency requiredProvider(Class<?> type) {
        return new Dependency(Qualified.unqualified(type), Kind.PROVIDER);
    }
}
