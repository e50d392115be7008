package no.zenronix.tenant.components.universalLinks;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.FlowLiveDataConversions;

import kotlin.jvm.internal.Intrinsics;

import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.factory.AppModule;
import app.di.holder.AppComponentHolder;
import app.links.LinkProcessor;
import app.links.UniversalLinkObserver;

/**
 * Receives a link as intent data, passes it to the injected LinkProcessor, then watches uriState
 * for as long as this activity's lifecycle lasts.
 */
public final class LinkHandlerActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;

    public LinkProcessor linkProcessor;

    public LinkHandlerActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        Intrinsics.checkNotNullParameter(application, "context");
        // Build the dependency graph on first use
        if (AppComponentHolder.appComponent == null) {
            AppComponentImpl.Builder builder = new AppComponentImpl.Builder(null);
            builder.appModule = new AppModule(application);
            AppComponentHolder.appComponent = new AppComponentImpl(builder, null);
        }
        AppComponent appComponent = AppComponentHolder.appComponent;
        // Injection runs before super.onCreate so that linkProcessor is set by the time the intent
        // is read below.
        if (appComponent != null) {
            ((AppComponentImpl) appComponent).linkHandlerInjector.injectMembers(this);
        }
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // An intent without data skips processing, but the activity still subscribes to
        // uriState.
        if (uri != null) {
            LinkProcessor linkProcessor = this.linkProcessor;
            if (linkProcessor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("linkProcessor");
                throw null;
            }
            linkProcessor.process(uri);
        }
        LinkProcessor linkProcessor = this.linkProcessor;
        if (linkProcessor != null) {
            FlowLiveDataConversions.asLiveData(linkProcessor.uriState).observe(this, new UniversalLinkObserver(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("linkProcessor");
            throw null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent and processes its URI, as onCreate does for the first one.
        setIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            linkProcessor.process(uri);
        }
    }
}
