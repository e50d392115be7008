/*
 * Holds the app's configuration in fourteen final fields: URL lists, links, hosts, API and web
 * addresses, an icon resource id, an HTTP client and a locale provider. The constructor fills each
 * field from its argument or, for fields with a bit in defaultsMask, from a built-in default, and
 * no code here changes a field afterwards. equals, hashCode and toString cover all fourteen
 * fields, so two configs are equal only when every field matches. MainActivityMembersInjector
 * hands an instance from a Dagger provider to MainActivity.
 */
package app;

import app.bridge.LocaleProvider;
import app.ui.welcome.PageModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class AppConfig {
    public final List<String> allowedHostList;
    public final String apiBaseUrl;
    public final String firebaseProjectSlug;
    public final int largeIconResId;
    public final LocaleProvider localeProvider;
    public final String mainApplicationUrl;
    public final OkHttpClient okHttpClient;
    public final List<PageModel> pages;
    public final String privacyLink;
    public final String profileHost;
    public final String profilePageUrl;
    public final List<String> restoreUrlList;
    public final String termsOfUseLink;
    public final String userAgentHeaderValue;

    /**
     * Each bit of defaultsMask marks a parameter to be replaced by its default: 1 restoreUrlList, 2
     * allowedHostList, 4 privacyLink, 8 termsOfUseLink, 64 largeIconResId, 128 apiBaseUrl, 256
     * mainApplicationUrl, 512 profilePageUrl, 1024 profileHost. For example, defaultsMask = 3 sets both URL
     * lists to their defaults and keeps every other argument. Bits 16 and 32 do nothing, so
     * firebaseProjectSlug and pages are always taken as passed.
     */
    public AppConfig(List restoreUrlList, List allowedHostList, String privacyLink, String termsOfUseLink, String firebaseProjectSlug, List pages, int largeIconResId, String apiBaseUrl, String mainApplicationUrl, String profilePageUrl, String profileHost, String userAgentHeaderValue, OkHttpClient okHttpClient, LocaleProvider localeProvider, int defaultsMask) {
        // With bit 1 set, the default is a one-element list built by Kotlin's listOf; otherwise
        // the caller's list object itself is stored, not a copy.
        this.restoreUrlList = (defaultsMask & 1) != 0 ? kotlin.collections.CollectionsKt.listOf("https://accounts.mallcloud.example/login/mfa/totp") : restoreUrlList;
        this.allowedHostList = (defaultsMask & 2) != 0 ? kotlin.collections.CollectionsKt.listOf(new String[]{"accounts.mallcloud.example", "operations.portal.mallcloud.example"}) : allowedHostList;
        this.privacyLink = (defaultsMask & 4) != 0 ? "https://privacy.portal.mallcloud.example/" : privacyLink;
        // Bit 8 stores null, not a URL; hashCode maps a null link to 0 and toString prints it as
        // null.
        this.termsOfUseLink = (defaultsMask & 8) != 0 ? null : termsOfUseLink;
        this.firebaseProjectSlug = firebaseProjectSlug;
        this.pages = pages;
        // Bit 64 stores -1 in place of a resource id.
        this.largeIconResId = (defaultsMask & 64) != 0 ? -1 : largeIconResId;
        this.apiBaseUrl = (defaultsMask & 128) != 0 ? "https://api.portal.mallcloud.example" : apiBaseUrl;
        this.mainApplicationUrl = (defaultsMask & 256) != 0 ? "https://operations.portal.mallcloud.example?mobile_app=true" : mainApplicationUrl;
        this.profilePageUrl = (defaultsMask & 512) != 0 ? "https://accounts.mallcloud.example/profile?mobile_app=true" : profilePageUrl;
        this.profileHost = (defaultsMask & 1024) != 0 ? "accounts.mallcloud.example" : profileHost;
        // userAgentHeaderValue, okHttpClient and localeProvider have no mask bit either, so they
        // are stored as passed whatever the mask holds.
        this.userAgentHeaderValue = userAgentHeaderValue;
        this.okHttpClient = okHttpClient;
        this.localeProvider = localeProvider;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this check admits only AppConfig objects and rejects null.
        if (!(other instanceof AppConfig)) {
            return false;
        }
        AppConfig that = (AppConfig) other;
        // Intrinsics.areEqual is a null-safe equals, so two null termsOfUseLink values count as
        // equal; the int icon id is compared with ==.
        return Intrinsics.areEqual(this.restoreUrlList, that.restoreUrlList) && Intrinsics.areEqual(this.allowedHostList, that.allowedHostList) && Intrinsics.areEqual(this.privacyLink, that.privacyLink) && Intrinsics.areEqual(this.termsOfUseLink, that.termsOfUseLink) && Intrinsics.areEqual(this.firebaseProjectSlug, that.firebaseProjectSlug) && Intrinsics.areEqual(this.pages, that.pages) && this.largeIconResId == that.largeIconResId && Intrinsics.areEqual(this.apiBaseUrl, that.apiBaseUrl) && Intrinsics.areEqual(this.mainApplicationUrl, that.mainApplicationUrl) && Intrinsics.areEqual(this.profilePageUrl, that.profilePageUrl) && Intrinsics.areEqual(this.profileHost, that.profileHost) && Intrinsics.areEqual(this.userAgentHeaderValue, that.userAgentHeaderValue) && Intrinsics.areEqual(this.okHttpClient, that.okHttpClient) && Intrinsics.areEqual(this.localeProvider, that.localeProvider);
    }

    @Override
    public int hashCode() {
        // Hash uses the 31-multiplier scheme in constructor order: with restore hash r and allowed
        // hash a, listsHash = (a + 31r) * 31, and each later field is added and then multiplied by
        // 31, except localeProvider, which is only added.
        int listsHash = (this.allowedHostList.hashCode() + ((this.restoreUrlList.hashCode() + 0) * 31)) * 31;
        int privacyLinkHash = (this.privacyLink.hashCode() + listsHash) * 31;
        String termsOfUseLink = this.termsOfUseLink;
        // Only termsOfUseLink is null-checked; a null in any other reference field makes hashCode
        // throw NullPointerException, so those fields must be non-null.
        return this.localeProvider.hashCode() + ((this.okHttpClient.hashCode() + ((this.userAgentHeaderValue.hashCode() + ((this.profileHost.hashCode() + ((this.profilePageUrl.hashCode() + ((this.mainApplicationUrl.hashCode() + ((this.apiBaseUrl.hashCode() + ((Integer.hashCode(this.largeIconResId) + ((this.pages.hashCode() + ((this.firebaseProjectSlug.hashCode() + ((privacyLinkHash + (termsOfUseLink == null ? 0 : termsOfUseLink.hashCode())) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        // The text starts with Config( rather than the class name, and lists the fields in the
        // same order that equals compares them.
        StringBuilder builder = new StringBuilder("Config(restoreUrlList=");
        builder.append(this.restoreUrlList);
        builder.append(", allowedHostList=");
        builder.append(this.allowedHostList);
        builder.append(", privacyLink=");
        builder.append(this.privacyLink);
        builder.append(", termsOfUseLink=");
        builder.append(this.termsOfUseLink);
        builder.append(", firebaseProjectSlug=");
        builder.append(this.firebaseProjectSlug);
        builder.append(", pages=");
        builder.append(this.pages);
        builder.append(", largeIconResId=");
        builder.append(this.largeIconResId);
        builder.append(", apiBaseUrl=");
        builder.append(this.apiBaseUrl);
        builder.append(", mainApplicationUrl=");
        builder.append(this.mainApplicationUrl);
        builder.append(", profilePageUrl=");
        builder.append(this.profilePageUrl);
        builder.append(", profileHost=");
        builder.append(this.profileHost);
        builder.append(", userAgentHeaderValue=");
        builder.append(this.userAgentHeaderValue);
        builder.append(", okHttpClient=");
        builder.append(this.okHttpClient);
        builder.append(", localeProvider=");
        builder.append(this.localeProvider);
        builder.append(')');
        return builder.toString();
    }
}
