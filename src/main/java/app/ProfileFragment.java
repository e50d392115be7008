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

import h.q.c.i_2;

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
        i_2.f(contract, "contract");
        i_2.f(callback, "callback");
        ActivityResultLauncher<I> launcher = registerForActivityResult(contract, callback);
        i_2.e(launcher, "registerForActivityResult(contract, callback)");
        return launcher;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        i_2.f(layoutInflater, "inflater");
        Application application = requireActivity().getApplication();
        i_2.e(application, "requireActivity().application");
        i_2.f(application, "context");
        if (AppComponentHolder.appComponent == null) {
            AppComponentImpl.Builder builder = new AppComponentImpl.Builder(null);
            builder.appModule = new AppModule(application);
            AppComponentHolder.appComponent = new AppComponentImpl(builder, null);
        }
        AppComponent component = AppComponentHolder.appComponent;
        if (component != null) {
            ((AppComponentImpl) component).baseActivityInjector.a(this);
        }
        return layoutInflater.inflate(R.layout.fragment_profile, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        i_2.f(view, "view");
        CustomWebView customWebView = (CustomWebView) findViewCached(R.id.profile_web_view);
        FragmentActivity activity = requireActivity();
        i_2.e(activity, "requireActivity()");
        customWebView.setWebChromeClient(new FileChooserChromeClient(activity, this));
        CustomWebView customWebView2 = (CustomWebView) findViewCached(R.id.profile_web_view);
        AppConfig appConfig = this.config;
        // A null config means injection never ran; i_2.l throws, so the trailing throw is never
        // reached.
        if (appConfig != null) {
            customWebView2.loadUrl(appConfig.profilePageUrl);
        } else {
            i_2.l("config");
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
