/*
 * Indicator that fades between a start and an end alpha, read from the style with defaults 0.5 and
 * 1.0, as its selection level goes from 0 to 1.
 */
package app.ui.welcome;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.StyleableAttrs;

import java.util.LinkedHashMap;

public final class FadeIndicatorView extends IndicatorView {
    public float endAlpha;
    public float startAlpha;

    public FadeIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, null, defStyle);
        new LinkedHashMap<>();
        TypedArray array = context.obtainStyledAttributes(null, StyleableAttrs.primaryAttrs, defStyle, 0);
        this.startAlpha = array.getFloat(0, 0.5f);
        this.endAlpha = array.getFloat(1, 1.0f);
        setSelectionLevel(0.0f);
        array.recycle();
    }

    @Override
    public void setSelectionLevel(float level) {
        // Linear: with the defaults, level 0.5 gives 0.5 + 0.5 × 0.5 = 0.75.
        setAlpha(((this.endAlpha - this.startAlpha) * level) + this.startAlpha);
    }
}
