package components;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Stand-in for the app platform's component runtime (not rebuilt here): holds the registered
 * instances and sets, and builds components from them, checking that every required dependency
 * is there.
 */
public final class ComponentRuntime implements ComponentContainer {
    private final Map<Qualified<?>, Object> instances = new HashMap<>();
    private final Map<Qualified<?>, Set<Object>> sets = new HashMap<>();

    public <T> ComponentRuntime register(Class<T> type, T instance) {
        return registerQualified(Qualified.unqualified(type), instance);
    }

    public <T> ComponentRuntime registerQualified(Qualified<T> key, T instance) {
        instances.put(key, instance);
        return this;
    }

    public <T> ComponentRuntime addToSet(Class<T> type, T instance) {
        sets.computeIfAbsent(Qualified.unqualified(type), k -> new LinkedHashSet<>()).add(instance);
        return this;
    }

    /**
     * Builds the component; fails when a required dependency was not registered.
     */
    public <T> T resolve(Component<T> component) {
        for (Dependency dependency : component.dependencies) {
            if (dependency.kind != Dependency.Kind.SET && !instances.containsKey(dependency.key)) {
                throw new IllegalStateException("Unsatisfied dependency: " + dependency.key);
            }
        }
        T built = component.factory.create(this);
        for (Class<? super T> type : component.providedTypes) {
            instances.put(Qualified.unqualified(type), built);
        }
        return built;
    }

    @Override
    public <T> T get(Class<T> type) {
        return getQualified(Qualified.unqualified(type));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Set<T> setOf(Class<T> type) {
        Set<Object> set = sets.get(Qualified.unqualified(type));
        return set == null ? Collections.emptySet() : (Set<T>) Collections.unmodifiableSet(set);
    }

    @Override
    public <T> Provider<T> getProvider(Class<T> type) {
        // The lookup waits for get(), so an unknown type fails only then, whereas the platform's
        // getProvider returns null for it.
        return () -> get(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getQualified(Qualified<T> key) {
        Object instance = instances.get(key);
        // An unregistered key throws here, whereas the platform's container returns null for a
        // type nothing provides.
        if (instance == null) {
            throw new IllegalArgumentException("Not registered: " + key);
        }
        return (T) instance;
    }
}
