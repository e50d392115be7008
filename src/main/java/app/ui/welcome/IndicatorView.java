/*
 * Base view for the welcome indicators; each subclass maps a selection level, 0 for unselected and
 * 1 for selected, to its appearance.
 */
package app.ui.welcome;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

public abstract class IndicatorView extends View {

    public IndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap<>();
    }

    /**
     * The subclasses shown interpolate linearly, so a level outside 0 to 1 extrapolates past the
     * styled values.
     */
    public abstract void setSelectionLevel(float level);
}
