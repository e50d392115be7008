/*
 * Indicator whose background tint moves from a start color to an end color as its selection level
 * goes from 0 to 1. Both colors are read from the style and kept in HSV, and each level change
 * interpolates hue, saturation and value separately, then applies the result as a SRC_ATOP color
 * filter.
 */
package app.ui.welcome;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import app.StyleableAttrs;

import java.util.LinkedHashMap;

public final class ColorIndicatorView extends IndicatorView {
    public final float[] currentHsv = new float[3];
    public final float[] endHsv = new float[3];
    public final float[] startHsv = new float[3];

    public ColorIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, null, defStyle);
        new LinkedHashMap<>();
        TypedArray array = context.obtainStyledAttributes(null, StyleableAttrs.secondaryAttrs, defStyle, 0);
        // Style attribute 0 is the start color, defaulting to black, and attribute 1 is the end
        // color, defaulting to white.
        Color.colorToHSV(array.getColor(0, Color.BLACK), this.startHsv);
        Color.colorToHSV(array.getColor(1, Color.WHITE), this.endHsv);
        setSelectionLevel(0.0f);
        array.recycle();
    }

    @Override
    public void setSelectionLevel(float level) {
        int i = 0;
        int size = this.currentHsv.length;
        while (i < size) {
            int next = i + 1;
            // Linear per component: a start hue of 0, an end hue of 120 and level 0.5 give hue 60.
            // Hue does not wrap, so going from 350 to 10 passes through 180.
            this.currentHsv[i] = ((this.endHsv[i] - this.startHsv[i]) * level) + this.startHsv[i];
            i = next;
        }
        getBackground().setColorFilter(Color.HSVToColor(this.currentHsv), PorterDuff.Mode.SRC_ATOP);
        invalidate();
    }
}
