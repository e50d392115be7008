/*
 * Holds the app's PackageInfo, or null when the package lookup failed, so consumers must check for
 * null before use.
 */
package app.info;

import android.content.pm.PackageInfo;

import javax.annotation.Nullable;

public final class AppVersionInfo {

    @Nullable
    public final PackageInfo packageInfo;

    public AppVersionInfo(@Nullable PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

}
