/*
 * Keeps the welcome screen's page indicators in step with a ViewPager2. During a swipe, the
 * indicators for the current page and the next one share the selection according to the scroll
 * offset. When a page is selected, the indicator group is given the current item. Each scrolled
 * position is also recorded in the activity's selectedPages.
 */
package app.ui.welcome

import androidx.viewpager2.widget.ViewPager2
import com.zenronix.tenantconnect.lagunen.R
import java.util.Objects
import no.zenronix.tenant.components.welcome.PageIndicatorGroup
import no.zenronix.tenant.components.welcome.WelcomeActivity

class WelcomePageChangeListener(val activity: WelcomeActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        activity.selectedPages.add(position)
        val indicators = activity.findViewById<PageIndicatorGroup>(R.id.indicators)
        if (indicators.selectionEnabled) {
            val firstSelectedChild = indicators.getChildAt(position) as IndicatorView
            // With position 2 and offset 0.25, indicator 2 gets level 0.75 and indicator 3 gets
            // level 0.25.
            firstSelectedChild.setSelectionLevel(1 - positionOffset)
            // Needs at least position + 2 children so that index position + 1 exists, which skips
            // the last page.
            if (indicators.childCount >= position + 2) {
                val secondSelectedChild = indicators.getChildAt(position + 1) as IndicatorView
                secondSelectedChild.setSelectionLevel(positionOffset)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        activity.findViewById<PageIndicatorGroup>(R.id.indicators).setCurrentItem(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Only checks that the indicator group is present.
        Objects.requireNonNull(activity.findViewById<PageIndicatorGroup>(R.id.indicators))
    }
}
