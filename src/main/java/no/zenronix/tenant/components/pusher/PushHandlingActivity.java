/*
 * Opens links from notifications: it builds or reuses the shared component, injects linkProcessor,
 * watches its uriState through PushUriConsumer, and passes each incoming intent, whether the first
 * or a later one, to handleIntent.
 */
package no.zenronix.tenant.components.pusher;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.FlowLiveDataConversions;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.factory.AppModule;
import app.di.holder.AppComponentHolder;
import app.links.LinkProcessor;
import app.pusher.PushUriConsumer;

import no.zenronix.tenant.components.LauncherActivity;

/**
 * Opened from a notification. A "uri" extra is handed to the link processor;
 * without one the user is taken to the launcher activity.
 */
public final class PushHandlingActivity extends AppCompatActivity {
    public LinkProcessor linkProcessor;
    public AppComponent component;

    public CompositeDisposable disposables;

    public static final int DEFAULT_FLAGS = 0;

    public PushHandlingActivity() {
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Application application = this.getApplication();
        // Same lazy creation as in NotificationService, so either one may be the first to start in
        // the process.
        if (AppComponentHolder.appComponent == null) {
            AppComponentImpl.Builder componentBuilder = new AppComponentImpl.Builder(null);
            componentBuilder.appModule = new AppModule(application);
            AppComponentHolder.appComponent = new AppComponentImpl(componentBuilder, null);
        }

        AppComponent component = AppComponentHolder.appComponent;
        this.component = component;
        ((AppComponentImpl) component).pushHandlingActivityInjector.injectMembers(this);
        super.onCreate(savedInstanceState);

        // Observation is tied to this activity's lifecycle, so PushUriConsumer gets uriState
        // updates only while the activity is started and stops on destroy; it is registered before
        // handleIntent so the result of the first process call is observed.
        FlowLiveDataConversions.asLiveData(this.linkProcessor.uriState).observe(this, new PushUriConsumer(this));
        Intent intent = this.getIntent();
        this.handleIntent(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent rather than the one that
        // created the activity.
        this.setIntent(intent);
        this.handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();

        Unit handled = null;
        if (extras != null) {
            String uriString = extras.getString("uri");
            // An empty string still counts as a uri and is parsed; only a missing extra, or no
            // extras at all, sends the user to LauncherActivity.
            if (uriString != null) {
                Uri uri = Uri.parse(uriString);
                this.linkProcessor.process(uri);
                handled = Unit.INSTANCE;
            }
        }

        if (handled == null) {
            this.startActivity(new Intent(this, LauncherActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        // Disposes anything added to the composite while the activity was alive.
        this.disposables.clear();
        super.onDestroy();
    }
}
