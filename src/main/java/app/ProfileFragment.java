package app;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import java.util.concurrent.atomic.AtomicReference;

import no.zenronix.tenant.components.views.CustomWebView;

/**
 * Fragment showing the profile web page; the config is injected in R before the layout is
 * inflated, and found views are cached per id.
 */
public final class ProfileFragment extends c.m.b.m_2 implements RequestFactory {
    public AppConfig config;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Registers for an activity result through the fragment's own registry; must be called before
     * the fragment is past state 1, else it throws.
     */
    @Override
    public <I, O> c.a.j.c_2<I> submit(c.a.j.f.a<I, O> contract, c.a.j.b_2<O> callback) {
        i_2.f(contract, "contract");
        i_2.f(callback, "callback");
        c.m.b.n_2 registryProvider = new c.m.b.n_2(this);
        // Registration is only allowed while the fragment is not yet past the created state
        if (this.m > 1) {
            throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference reference = new AtomicReference<>();
        c.m.b.o listener = new c.m.b.o(this, registryProvider, reference, contract, callback);
        // From state 0 on, the listener registers right away; below that it is queued in e0_2 to
        // run later.
        if (this.m >= 0) {
            listener.a();
        } else {
            this.e0_2.add(listener);
        }
        c.m.b.p launcher = new c.m.b.p(this, reference, contract);
        i_2.e(launcher, "registerForActivityResult(contract, callback)");
        return launcher;
    }

    @Override
    public View R(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        i_2.f(layoutInflater, "inflater");
        Application application = n0().getApplication();
        i_2.e(application, "requireActivity().application");
        i_2.f(application, "context");
        if (AppComponentHolder.component == null) {
            AppComponentImpl.Builder builder = new AppComponentImpl.Builder(null);
            builder.appModule = new AppModule(application);
            AppComponentHolder.component = new AppComponentImpl(builder, null);
        }
        AppComponent component = AppComponentHolder.component;
        if (component != null) {
            ((AppComponentImpl) component).profileFragmentInjector.a(this);
        }
        return layoutInflater.inflate(R.layout.fragment_profile, viewGroup, false);
    }

    @Override
    public void T() {
        this.O = true;
        this.viewCache.clear();
    }

    @Override
    public void h0(View view, Bundle bundle) {
        i_2.f(view, "view");
        CustomWebView customWebView = (CustomWebView) findViewCached(R.id.profile_web_view);
        c.m.b.s activity = n0();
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
     * Returns a view by id from the cache, else looks it up in the root view Q and caches it on a
     * hit; returns null when there is no root view or no match, and misses are not cached.
     */
    public View findViewCached(int id) {
        View view;
        Map<Integer, View> map = this.viewCache;
        View cachedView = map.get(Integer.valueOf(id));
        if (cachedView == null) {
            View rootView = this.Q;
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
