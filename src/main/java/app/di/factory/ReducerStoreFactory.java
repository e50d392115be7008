/*
 * Builds a WebBridge around a MainReducer taken from the injected provider; the module is only
 * checked for null and is not otherwise used.
 */
package app.di.factory;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.bridge.WebBridge;
import app.redux.reducers.MainReducer;

public final class ReducerStoreFactory implements Provider<WebBridge> {
    public final AppModule module;

    public final Provider<MainReducer> mainReducerProvider;

    public ReducerStoreFactory(AppModule module, Provider<MainReducer> mainReducerProvider) {
        this.module = module;
        this.mainReducerProvider = mainReducerProvider;
    }

    @Override
    public WebBridge get() {
        // The reducer is fetched before the module check, so a failing reducer provider surfaces
        // before a null module would.
        MainReducer mainReducer = this.mainReducerProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(mainReducer, "mainReducer");
        return new WebBridge(mainReducer);
    }
}
