/*
 * Onboarding screen that pages through welcome pages defined in the application's config, with a
 * dot indicator, a privacy link, an optional terms link and a get-started button. onCreate builds
 * or reuses the shared dependency graph, injects this activity and sets up a full-bleed window
 * without a title. It then requires the Application to be a ConfigProvider with a non-null config,
 * whose pages feed the ViewPager2 adapter. The injected config is read separately for the terms
 * link. Click and page-change behaviour lives in listener classes that receive this activity.
 */
package no.zenronix.tenant.components.welcome;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.zenronix.tenantconnect.lagunen.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import kotlin.jvm.internal.Intrinsics;

import app.AppConfig;
import app.ConfigProvider;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.factory.AppModule;
import app.di.holder.AppComponentHolder;
import app.ui.welcome.GetStartedClickListener;
import app.ui.welcome.OpenLinkClickListener;
import app.ui.welcome.PageModel;
import app.ui.welcome.PagesAdapter;
import app.ui.welcome.WelcomeLinkClickListener;
import app.ui.welcome.WelcomePageChangeListener;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WelcomeActivity extends AppCompatActivity {
    public static final int INITIAL_PAGE = 0;
    public AppConfig config;
    /**
     * Starts out holding index 0, the pager's first page when the screen opens.
     */
    public Set<Integer> selectedPages = new HashSet<>(kotlin.collections.CollectionsKt.listOf(Integer.valueOf(0)));
    /**
     * Views keyed by resource id, filled lazily by findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Returns the cached view for the id, or looks it up once with findViewById and caches it. A
     * missing id returns null and is not cached, so later calls search again. Call it only after
     * setContentView; before that, lookups find nothing.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                view = null;
            } else {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "newBase");
        Intrinsics.checkNotNullParameter(base, "base");
        // Wrapping the base context lets ViewPump intercept the inflation of every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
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
        if (appComponent != null) {
            ((AppComponentImpl) appComponent).welcomeActivityInjector.injectMembers(this);
        }
        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen bounds, drawing behind
        // the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Window features must be requested before content is added, so this call precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        Application app = getApplication();
        // An application that is not a ConfigProvider, or one with a null config, ends onCreate
        // with a RuntimeException before any view is wired.
        ConfigProvider configProvider = app instanceof ConfigProvider ? (ConfigProvider) app : null;
        AppConfig providedConfig;
        if (configProvider == null || (providedConfig = configProvider.getConfig()) == null) {
            throw new RuntimeException("Application is not WelcomeApplication or config is null");
        }
        ((ViewPager2) findCachedView(R.id.pager)).registerOnPageChangeCallback(new WelcomePageChangeListener(this));
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        List<PageModel> pages = providedConfig.pages;
        // Pages come from the ConfigProvider's config, not from the injected config field.
        PagesAdapter adapter = new PagesAdapter(fragmentManager, lifecycle, pages);
        ((ViewPager2) findCachedView(R.id.pager)).setAdapter(adapter);
        ((PageIndicatorGroup) findCachedView(R.id.indicators)).setCount(adapter.getItemCount());
        ((PageIndicatorGroup) findCachedView(R.id.indicators)).setCurrentItem(((ViewPager2) findCachedView(R.id.pager)).getCurrentItem());
        ((AppCompatButton) findCachedView(R.id.privacy_button)).setOnClickListener(new WelcomeLinkClickListener(this));
        // The terms link is read from the injected config, which can differ from the provider's
        // config used for pages. An uninjected field throws here.
        AppConfig config = this.config;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        String termsOfUseLink = config.termsOfUseLink;
        // Without a link, the separator and terms button keep their layout-defined state. With a
        // link, both are made visible, the button opens that link, and the row is invalidated so
        // it redraws.
        if (termsOfUseLink != null) {
            ((ImageView) findCachedView(R.id.separator_image)).setVisibility(View.VISIBLE);
            AppCompatButton termsOfUseButton = (AppCompatButton) findCachedView(R.id.terms_of_use_button);
            termsOfUseButton.setVisibility(View.VISIBLE);
            termsOfUseButton.setOnClickListener(new OpenLinkClickListener(this, termsOfUseLink));
            ((LinearLayoutCompat) findCachedView(R.id.links_linear)).invalidate();
        }
        ((AppCompatButton) findCachedView(R.id.button)).setOnClickListener(new GetStartedClickListener(this));
    }
}
