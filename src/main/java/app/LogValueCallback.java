package app;

import android.webkit.ValueCallback;

/**
 * Callback for scripts whose result is thrown away.
 */
public final class LogValueCallback implements ValueCallback<String> {
    public static final LogValueCallback INSTANCE = new LogValueCallback();

    @Override
    public final void onReceiveValue(String value) {
        // The script result is not used.
    }
}
