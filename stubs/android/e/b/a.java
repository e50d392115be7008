package e.b;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Stand-in under the shrunk name that the code calls: dagger.internal.DoubleCheck, a provider that
 * creates its value once and then hands out the cached one.
 */
public final class a<T> implements g.a.a<T> {
    private final Provider<T> provider;

    public a(g.a.a<T> delegate) {
        this.provider = DoubleCheck.provider(delegate);
    }

    @Override
    public T get() {
        return provider.get();
    }
}
