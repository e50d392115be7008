/*
 * Supplies ViewPager2 with one WelcomePageFragment for each PageModel in the given list. Each
 * page's resource ids go into the fragment's arguments under the keys that WelcomePageFragment
 * reads back in onViewCreated.
 */
package app.ui.welcome;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.List;

public final class PagesAdapter extends FragmentStateAdapter {
    /**
     * The adapter holds the caller's list itself, so a later change to it needs the usual adapter
     * notify calls before the pager shows it.
     */
    public final List<PageModel> pages;

    public PagesAdapter(FragmentManager fm, Lifecycle lifecycle, List<PageModel> pages) {
        super(fm, lifecycle);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(pages, "pages");
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    /**
     * A page fragment whose arguments carry the page's title and description resource ids.
     */
    @Override
    public Fragment createFragment(int position) {
        // position runs from 0 to getItemCount() − 1; the adapter may call this again to recreate
        // a page it dropped.
        PageModel page = this.pages.get(position);
        Bundle arguments = new Bundle();
        arguments.putInt("title_res_id", page.titleResId);
        arguments.putInt("description_res_id", page.descriptionResId);
        WelcomePageFragment fragment = new WelcomePageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
