/*
 * Static, flavor-specific constants read by the configuration and locale providers: login URLs,
 * allowed hosts, service URLs and the supported language list.
 */
package tenant.mobile.flavor.app;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    public static final List<String> mfaLoginUrls = Collections.singletonList(
            "https://accounts.portal.example/login/mfa/totp"
    );

    /**
     * The two hosts listed here match the hosts of accountsHost, operationsUrl and profileUrl
     * below.
     */
    public static final List<String> allowedHosts = Arrays.asList(
            "accounts.portal.example",
            "operations.portal.example"
    );

    public static final String apiBaseUrl = "https://api.portal.example";

    /**
     * Both page URLs carry a mobile_app query flag set to true.
     */
    public static final String operationsUrl = "https://operations.portal.example?mobile_app=true";

    public static final String profileUrl = "https://accounts.portal.example/profile?mobile_app=true";

    public static final String accountsHost = "accounts.portal.example";

    // Supported languages
    // If none of these match a locale of the OS, the first in this list is used
    public static final List<String> supportedLanguages = Arrays.asList(
            "nb",
            "en"
    );

}
