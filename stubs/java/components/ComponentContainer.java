package components;

import java.util.Set;

import javax.inject.Provider;

/**
 * Stand-in for the app platform's component container (not rebuilt here): what a component's
 * factory reads its dependencies from.
 */
public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);

    <T> Provider<T> getProvider(Class<T> type);

    <T> T getQualified(Qualified<T> key);
}
