package components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app platform's component (not rebuilt here): the types it provides, the
 * dependencies it declares and the factory that builds it from a container.
 */
public final class Component<T> {
    public interface Factory<T> {
        T create(ComponentContainer container);
    }

    final List<Class<? super T>> providedTypes;
    final List<Dependency> dependencies;
    final Factory<T> factory;

    private Component(List<Class<? super T>> providedTypes, List<Dependency> dependencies, Factory<T> factory) {
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public List<Class<? super T>> getProvidedTypes() {
        return Collections.unmodifiableList(providedTypes);
    }

    @SafeVarargs
    public static <T> Builder<T> builder(Class<T> type, Class<? super T>... additionalTypes) {
        return new Builder<>(type, additionalTypes);
    }

    public static final class Builder<T> {
        private final List<Class<? super T>> providedTypes = new ArrayList<>();
        private final List<Dependency> dependencies = new ArrayList<>();
        private Factory<T> factory;

        @SafeVarargs
        private Builder(Class<T> type, Class<? super T>... additionalTypes) {
            providedTypes.add(type);
            providedTypes.addAll(Arrays.asList(additionalTypes));
        }

        /**
         * The platform's builder throws when a component depends on a type it provides itself;
         * this one accepts any dependency unchecked.
         */
        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(Factory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing component factory");
            }
            return new Component<>(providedTypes, dependencies, factory);
        }
    }
}
