package app.ui.welcome;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import c.m.b.e0;
import c.p.p;

import java.util.List;

/**
 * Page count is the size of the list as given; the list is not copied.
 */
public final class PagesAdapter extends FragmentStateAdapter {
    public final List<PageModel> pages;

    public PagesAdapter(e0 fm, p lifecycle, List<PageModel> pages) {
        super(fm, lifecycle);
        h.q.c.i_2.f(fm, "fm");
        h.q.c.i_2.f(lifecycle, "lifecycle");
        h.q.c.i_2.f(pages, "pages");
        this.pages = pages;
    }

    @Override
    public int c() {
        return this.pages.size();
    }
}
