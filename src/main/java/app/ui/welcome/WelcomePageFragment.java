/*
 * Welcome page fragment that inflates its layout and fills the title and description text views
 * from the resource ids in its arguments. Views are looked up through findCachedView, which keeps
 * findViewById results in viewsById for the life of the current view hierarchy.
 */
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

public final class WelcomePageFragment extends Fragment {
    public Map<Integer, View> viewsById = new LinkedHashMap<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared once the view is destroyed, so a recreated view hierarchy is not served views
        // from the old one.
        this.viewsById.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key reads as 0, which is not a valid string resource id.
            int titleRes = arguments.getInt("title_res_id");
            ((TextView) findCachedView(R.id.title)).setText(getString(titleRes));
            int descriptionRes = arguments.getInt("description_res_id");
            ((TextView) findCachedView(R.id.description)).setText(getString(descriptionRes));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_welcome_page, container, false);
    }

    public View findCachedView(int id) {
        View rootView;
        View foundView;
        Map<Integer, View> map = this.viewsById;
        Integer key = Integer.valueOf(id);
        View cachedView = map.get(key);
        // Only non-null lookups are cached; before a view exists, or for an id absent from the
        // layout, this returns null and caches nothing.
        if (cachedView == null && (rootView = getView()) != null && (foundView = rootView.findViewById(id)) != null) {
            map.put(key, foundView);
            cachedView = foundView;
        }
        return cachedView;
    }
}
