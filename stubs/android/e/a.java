package e;

import dagger.MembersInjector;

/**
 * Stand-in under the shrunk name that the code calls: dagger.MembersInjector, whose injectMembers
 * is written as a(Object).
 */
public interface a<T> extends MembersInjector<T> {
    void a(Object instance);

    @Override
    default void injectMembers(T instance) {
        a(instance);
    }
}
