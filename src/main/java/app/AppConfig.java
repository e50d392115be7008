package app;

import app.bridge.LocaleProvider;
import app.ui.welcome.PageModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

/**
 * Settings for one app build: hosts, links, welcome pages and the shared HTTP client. Equality and
 * hashing cover every field.
 */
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
     * Each bit of i2 marks a parameter to be replaced by its default: 1 restoreUrlList, 2
     * allowedHostList, 4 privacyLink, 8 termsOfUseLink, 64 largeIconResId, 128 apiBaseUrl, 256
     * mainApplicationUrl, 512 profilePageUrl, 1024 profileHost. For example, i2 = 3 sets both URL
     * lists to their defaults and keeps every other argument. Bits 16 and 32 do nothing, so
     * firebaseProjectSlug and pages are always taken as passed.
     */
    public AppConfig(List list, List list2, String str, String str2, String str3, List list3, int i, String str4, String str5, String str6, String str7, String str8, OkHttpClient okHttpClient, LocaleProvider localeProvider, int i2) {
        this.restoreUrlList = (i2 & 1) != 0 ? kotlin.collections.CollectionsKt.listOf("https://accounts.mallcloud.example/login/mfa/totp") : list;
        this.allowedHostList = (i2 & 2) != 0 ? kotlin.collections.CollectionsKt.listOf(new String[]{"accounts.mallcloud.example", "operations.portal.mallcloud.example"}) : list2;
        this.privacyLink = (i2 & 4) != 0 ? "https://privacy.portal.mallcloud.example/" : str;
        // termsOfUseLink is the only field that may be null, so hashCode guards it and treats null
        // as 0.
        this.termsOfUseLink = (i2 & 8) != 0 ? null : str2;
        this.firebaseProjectSlug = str3;
        this.pages = list3;
        // -1 marks that no large icon resource is set.
        this.largeIconResId = (i2 & 64) != 0 ? -1 : i;
        this.apiBaseUrl = (i2 & 128) != 0 ? "https://api.portal.mallcloud.example" : str4;
        this.mainApplicationUrl = (i2 & 256) != 0 ? "https://operations.portal.mallcloud.example?mobile_app=true" : str5;
        this.profilePageUrl = (i2 & 512) != 0 ? "https://accounts.mallcloud.example/profile?mobile_app=true" : str6;
        this.profileHost = (i2 & 1024) != 0 ? "accounts.mallcloud.example" : str7;
        this.userAgentHeaderValue = str8;
        this.okHttpClient = okHttpClient;
        this.localeProvider = localeProvider;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppConfig)) {
            return false;
        }
        AppConfig appConfig = (AppConfig) obj;
        return Intrinsics.areEqual(this.restoreUrlList, appConfig.restoreUrlList) && Intrinsics.areEqual(this.allowedHostList, appConfig.allowedHostList) && Intrinsics.areEqual(this.privacyLink, appConfig.privacyLink) && Intrinsics.areEqual(this.termsOfUseLink, appConfig.termsOfUseLink) && Intrinsics.areEqual(this.firebaseProjectSlug, appConfig.firebaseProjectSlug) && Intrinsics.areEqual(this.pages, appConfig.pages) && this.largeIconResId == appConfig.largeIconResId && Intrinsics.areEqual(this.apiBaseUrl, appConfig.apiBaseUrl) && Intrinsics.areEqual(this.mainApplicationUrl, appConfig.mainApplicationUrl) && Intrinsics.areEqual(this.profilePageUrl, appConfig.profilePageUrl) && Intrinsics.areEqual(this.profileHost, appConfig.profileHost) && Intrinsics.areEqual(this.userAgentHeaderValue, appConfig.userAgentHeaderValue) && Intrinsics.areEqual(this.okHttpClient, appConfig.okHttpClient) && Intrinsics.areEqual(this.localeProvider, appConfig.localeProvider);
    }

    @Override
    public int hashCode() {
        // Every field except termsOfUseLink is dereferenced here, so a null anywhere else throws
        // NullPointerException.
        int hashCode = (this.allowedHostList.hashCode() + ((this.restoreUrlList.hashCode() + 0) * 31)) * 31;
        int hashCode2 = (this.privacyLink.hashCode() + hashCode) * 31;
        String str = this.termsOfUseLink;
        return this.localeProvider.hashCode() + ((this.okHttpClient.hashCode() + ((this.userAgentHeaderValue.hashCode() + ((this.profileHost.hashCode() + ((this.profilePageUrl.hashCode() + ((this.mainApplicationUrl.hashCode() + ((this.apiBaseUrl.hashCode() + ((Integer.hashCode(this.largeIconResId) + ((this.pages.hashCode() + ((this.firebaseProjectSlug.hashCode() + ((hashCode2 + (str == null ? 0 : str.hashCode())) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder f = new StringBuilder("Config(restoreUrlList=");
        f.append(this.restoreUrlList);
        f.append(", allowedHostList=");
        f.append(this.allowedHostList);
        f.append(", privacyLink=");
        f.append(this.privacyLink);
        f.append(", termsOfUseLink=");
        f.append(this.termsOfUseLink);
        f.append(", firebaseProjectSlug=");
        f.append(this.firebaseProjectSlug);
        f.append(", pages=");
        f.append(this.pages);
        f.append(", largeIconResId=");
        f.append(this.largeIconResId);
        f.append(", apiBaseUrl=");
        f.append(this.apiBaseUrl);
        f.append(", mainApplicationUrl=");
        f.append(this.mainApplicationUrl);
        f.append(", profilePageUrl=");
        f.append(this.profilePageUrl);
        f.append(", profileHost=");
        f.append(this.profileHost);
        f.append(", userAgentHeaderValue=");
        f.append(this.userAgentHeaderValue);
        f.append(", okHttpClient=");
        f.append(this.okHttpClient);
        f.append(", localeProvider=");
        f.append(this.localeProvider);
        f.append(')');
        return f.toString();
    }
}
