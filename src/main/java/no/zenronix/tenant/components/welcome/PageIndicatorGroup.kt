package no.zenronix.tenant.components.welcome

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import com.zenronix.tenantconnect.lagunen.R
import app.StyleableAttrs
import app.ui.welcome.ColorIndicatorView
import app.ui.welcome.FadeIndicatorView
import app.ui.welcome.IndicatorView as PageIndicator

/**
 * Displays a series of [PageIndicator]s in an horizontal [LinearLayout].
 * The indicator style, selection flag and count can be set through XML attributes.
 */

class PageIndicatorGroup(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    @JvmField
    var factory: IndicatorFactory? = null

    /**
     * Whether indicator selection is enabled, read from the XML attributes.
     */
    @JvmField
    var selectionEnabled: Boolean = false

    init {
        // Indices 0, 1 and 2 are read as style, count and selection flag from
        // StyleableAttrs.cardAttrs.
        val attributeArray = context.obtainStyledAttributes(attrs, StyleableAttrs.cardAttrs, 0, 0)
        // Style value 2 selects color indicators, anything else alpha indicators
        factory = if (attributeArray.getInt(0x0, 1) == 2) {
            ColorIndicatorFactory(context)
        } else {
            AlphaIndicatorFactory(context)
        }

        // The flag is read before setCount, and the factory is chosen before it, because setCount
        // builds indicators with the factory.
        selectionEnabled = attributeArray.getBoolean(2, false)
        setCount(attributeArray.getInteger(1, 0))
        // The typed array is recycled only after all three values are read.
        attributeArray.recycle()
    }

    /**
     * Set the number of indicators synchronously.
     *
     * @param count The number of indicators.
     */
    fun setCount(count: Int) {
        // Only indicators beyond the current child count are built, so calling again with the same
        // count adds nothing.
        var indicatorCount = childCount
        while (indicatorCount < count) {
            // With no factory this adds a null child, so the factory must be set before counts
            // grow.
            addView(factory?.buildIndicator())
            indicatorCount++
        }
        // Extra indicators are removed from the end, so the remaining ones keep their positions.
        while (getChildCount() > count)
            removeViewAt(getChildCount() - 1)
    }

    /**
     * Update the current selected indicator.
     *
     * @param currentItem The current selected indicator.
     */
    fun setCurrentItem(currentItem: Int) {
        // Every child is cast to PageIndicator, so the group must hold nothing else. An
        // out-of-range currentItem leaves all indicators at 0.
        for (i in 0 until childCount) {
            with(getChildAt(i) as PageIndicator) {
                setSelectionLevel(if (i == currentItem) 1.0f else 0.0f)
            }
        }
    }


    /**
     * Views factory is a collection of functions that will create indicators based on a certain style.
     */
    abstract class IndicatorFactory(val context: Context) {

        var width: Int = 0
        var height: Int = 0
        var marginLeft: Int = 0
        var marginRight: Int = 0

        companion object {
            @JvmField
            val layoutAttrs = intArrayOf(
                    android.R.attr.layout_width
                    , android.R.attr.layout_height
                    , android.R.attr.layout_marginLeft
                    , android.R.attr.layout_marginRight)
        }

        abstract fun getStyle(): Int

        abstract fun createIndicator(): PageIndicator

        /**
         * Rounds to the nearest pixel, e.g. 2dp at density 1.5 gives 3.
         */
        fun dpToPx(dp: Int): Int {
            // Get the screen's density scale
            val scale = context.resources.displayMetrics.density
            // Convert the dps to pixels, based on density scale
            return Math.round(dp * scale)
        }

        /**
         * Creates an indicator with the size and margins of the factory's style,
         * loading them from the style while they are all unset.
         */
        fun buildIndicator(): PageIndicator {
            // Layout values load from the style only while all four are zero, then stay cached on
            // this factory. A style that resolves every value to 0 is reloaded on each call.
            if (width == 0 && height == 0 && marginLeft == 0 && marginRight == 0) {
                val attributeArray = context.obtainStyledAttributes(getStyle(), layoutAttrs)
                // Missing attributes fall back to 4dp squares with 2dp side margins, e.g. at
                // density 2.0 that is 8x8 px with 4 px margins.
                width = attributeArray.getLayoutDimension(0, dpToPx(4))
                height = attributeArray.getLayoutDimension(1, dpToPx(4))
                marginLeft = attributeArray.getLayoutDimension(2, dpToPx(2))
                marginRight = attributeArray.getLayoutDimension(3, dpToPx(2))
                attributeArray.recycle()
            }
            val indicator = createIndicator()
            val params = LinearLayout.LayoutParams(width, height)
            params.setMargins(marginLeft, 0, marginRight, 0)
            indicator.layoutParams = params
            return indicator
        }
    }

    class AlphaIndicatorFactory(context: Context) : IndicatorFactory(context) {

        override fun getStyle() = R.style.PageIndicator_Alpha

        override fun createIndicator(): PageIndicator =
                FadeIndicatorView(ContextThemeWrapper(context, R.style.PageIndicator_Alpha), null, 0)
    }

    class ColorIndicatorFactory(context: Context) : IndicatorFactory(context) {

        override fun getStyle() = R.style.PageIndicator_Color

        override fun createIndicator() : PageIndicator =
                ColorIndicatorView(ContextThemeWrapper(context, R.style.PageIndicator_Color), null, 0)
    }

}
