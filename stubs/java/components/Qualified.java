package components;

import java.lang.annotation.Annotation;
import java.util.Objects;

/**
 * Stand-in for the app platform's component key (not rebuilt here): a type, optionally with a
 * qualifier annotation.
 */
public final class Qualified<T> {
    private final Class<? extends Annotation> qualifier;
    private final Class<T> type;

    private Qualified(Class<? extends Annotation> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static <T> Qualified<T> qualified(Class<? extends Annotation> qualifier, Class<T> type) {
        return new Qualified<>(qualifier, type);
    }

    public static <T> Qualified<T> unqualified(Class<T> type) {
        // The platform marks unqualified keys with its own Unqualified annotation class; this stub
        // uses a null qualifier instead.
        return new Qualified<>(null, type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Qualified && ((Qualified<?>) o).type == type && ((Qualified<?>) o).qualifier == qualifier;
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }

    @Override
    public String toString() {
        return qualifier == null ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
    }
}
