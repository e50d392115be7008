package app;

import android.webkit.ValueCallback;

/**
 * Callback for scripts whose result is thrown away.
 */
public final class IgnoredValueCallback implements ValueCallback<String> {
    public static final IgnoredValueCallback INSTANCE = new IgnoredValueCallback();

    @Override
    public final void onReceiveValue(String value) {
        // The script result is not used.
    }
}
