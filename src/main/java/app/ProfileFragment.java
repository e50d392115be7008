package app;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenronix.tenantconnect.lagunen.R;

import kotlin.jvm.internal.Intrinsics;

import app.bridge.RequestFactory;
import app.filechooser.FileChooserChromeClient;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.factory.AppModule;
import app.di.holder.AppComponentHolder;

import java.util.LinkedHashMap;
import java.util.Map;

import no.zenronix.tenant.components.views.CustomWebView;

/**
 * Fragment showing the profile web page; the config is injected in onCreateView before the layout is
 * inflated, and found views are cached per id.
 */
public final class ProfileFragment extends Fragment implements RequestFactory {
    public AppConfig config;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Registers for an activity result through the fragment's own registry; must be called before
     * the fragment is past the created state, else it throws.
     */
    @Override
    public <I, O> ActivityResultLauncher<I> submit(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        Intrinsics.checkNotNullParameter(contract, "contract");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ActivityResultLauncher<I> launcher = registerForActivityResult(contract, callback);
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(contract, callback)");
        return launcher;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Application application = requireActivity().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
        Intrinsics.checkNotNullParameter(application, "context");
        if (AppComponentHolder.appComponent == null) {
            AppComponentImpl.Builder builder = new AppComponentImpl.Builder(null);
            builder.appModule = new AppModule(application);
            AppComponentHolder.appComponent = new AppComponentImpl(builder, null);
        }
        AppComponent component = AppComponentHolder.appComponent;
        if (component != null) {
            ((AppComponentImpl) component).baseActivityInjector.injectMembers(this);
        }
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        CustomWebView customWebView = (CustomWebView) findViewCached(R.id.profile_web_view);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        customWebView.setWebChromeClient(new FileChooserChromeClient(activity, this));
        CustomWebView customWebView2 = (CustomWebView) findViewCached(R.id.profile_web_view);
        AppConfig appConfig = this.config;
        // A null config means injection never ran; Intrinsics.throwUninitializedPropertyAccessException
        // throws, so the trailing throw is never reached.
        if (appConfig != null) {
            customWebView2.loadUrl(appConfig.profilePageUrl);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
    }

    /**
     * Returns a view by id from the cache, else looks it up in the root view and caches it on a
     * hit; returns null when there is no root view or no match, and misses are not cached.
     */
    public View findViewCached(int id) {
        View view;
        Map<Integer, View> map = this.viewCache;
        View cachedView = map.get(Integer.valueOf(id));
        if (cachedView == null) {
            View rootView = getView();
            if (rootView != null && (cachedView = rootView.findViewById(id)) != null) {
                map.put(Integer.valueOf(id), cachedView);
                view = cachedView;
                return view;
            }
            return null;
        }
        view = cachedView;
        return view;
    }
}
