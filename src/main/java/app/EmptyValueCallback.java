package app;

import android.webkit.ValueCallback;

/**
 * Callback for scripts whose result is thrown away.
 */
public final class EmptyValueCallback implements ValueCallback<String> {
    public static final EmptyValueCallback INSTANCE = new EmptyValueCallback();

    @Override
    public final void onReceiveValue(String value) {
        // The script result is not used.
    }
}
