package app.ui.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import c.m.b.m_2;

import com.zenronix.tenantconnect.lagunen.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One welcome page, reading title and description resource ids from its arguments.
 */
public final class WelcomePageFragment extends m_2 {
    public Map<Integer, View> viewsById = new LinkedHashMap<>();

    @Override
    public void T() {
        this.O = true;
        // Cached views belong to the destroyed view, so the cache is emptied with it.
        this.viewsById.clear();
    }

    @Override
    public void h0(View view, Bundle bundle) {
        h.q.c.i_2.f(view, "view");
        Bundle bundle2 = this.r;
        if (bundle2 != null) {
            // A missing key yields 0, which is not a valid resource id.
            int titleRes = bundle2.getInt("title_res_id");
            ((TextView) findCachedView(R.id.title)).setText(D(titleRes));
        }
        Bundle bundle3 = this.r;
        if (bundle3 != null) {
            int descriptionRes = bundle3.getInt("description_res_id");
            ((TextView) findCachedView(R.id.description)).setText(D(descriptionRes));
        }
    }

    @Override
    public View R(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        h.q.c.i_2.f(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_welcome_page, container, false);
    }

    /**
     * Looks up a view once per id and keeps it; returns null when the view is absent or not
     * created.
     */
    public View findCachedView(int id) {
        View view;
        View findViewById;
        Map<Integer, View> map = this.viewsById;
        Integer valueOf = Integer.valueOf(id);
        View view2 = map.get(valueOf);
        if (view2 == null && (view = this.Q) != null && (findViewById = view.findViewById(id)) != null) {
            map.put(valueOf, findViewById);
            view2 = findViewById;
        }
        return view2;
    }
}
