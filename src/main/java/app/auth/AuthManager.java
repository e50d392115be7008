/*
 * Keeps one process-wide AuthManager that reads the stored access token from private shared
 * preferences. When a token exists, it hands out a PrefsTokenSource that rereads the token through
 * the same singleton. getInstance must have run before getTokenSource can return anything other
 * than null.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthManager implements TokenSourceProvider {
    public static AuthManager instance;
    public static final Companion Companion = new Companion(null);
    public final Context context;

    public final String readStoredToken() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref_auth", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(PREFS_AUTH, 0)");
        return sharedPreferences.getString("pref_auth.access_token", null);
    }

    public AuthManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public TokenSource getTokenSource() {
        // Checks the static singleton rather than this object, because PrefsTokenSource reads
        // through AuthManager.instance; with no stored token it returns null.
        if (instance != null && readStoredToken() != null) {
            return new PrefsTokenSource();
        }
        return null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public final synchronized AuthManager getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Only the first call's context is kept; later calls ignore their argument.
            if (AuthManager.instance == null) {
                AuthManager.instance = new AuthManager(context);
            }
            AuthManager authManager = AuthManager.instance;
            Intrinsics.checkNotNull(authManager);
            return authManager;
        }
    }
}
