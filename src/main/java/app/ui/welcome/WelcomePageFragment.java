package app.ui.welcome;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenronix.tenantconnect.lagunen.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One welcome page, reading title and description resource ids from its arguments.
 */
public final class WelcomePageFragment extends Fragment {
    public Map<Integer, View> viewsById = new LinkedHashMap<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view, so the cache is emptied with it.
        this.viewsById.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            // A missing key yields 0, which is not a valid resource id.
            int titleRes = bundle2.getInt("title_res_id");
            ((TextView) findCachedView(R.id.title)).setText(getString(titleRes));
        }
        Bundle bundle3 = getArguments();
        if (bundle3 != null) {
            int descriptionRes = bundle3.getInt("description_res_id");
            ((TextView) findCachedView(R.id.description)).setText(getString(descriptionRes));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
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
        if (view2 == null && (view = getView()) != null && (findViewById = view.findViewById(id)) != null) {
            map.put(valueOf, findViewById);
            view2 = findViewById;
        }
        return view2;
    }
}
