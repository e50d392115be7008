/*
 * Request body for the token update call, carrying four strings that Gson writes under the keys
 * token, platform, app_installation_id and firebase_project_slug. The constructor null-checks the
 * three values the caller supplies and fixes platform to android. Every field is therefore
 * non-null, so hashCode can call hashCode on each one directly. equals compares all four fields by
 * value.
 */
package app.token.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TokenUpdateRequest {
    /**
     * Expose matters only when Gson is built to skip unannotated fields; SerializedName sets the
     * JSON key, here token.
     */
    @Expose
    @SerializedName("token")
    private final String appToken;

    @Expose
    @SerializedName("platform")
    private final String appPlatform;

    @Expose
    @SerializedName("app_installation_id")
    private final String appInstallationId;

    @Expose
    @SerializedName("firebase_project_slug")
    private final String firebaseProjectSlug;

    public TokenUpdateRequest(String appToken, String appInstallationId, String firebaseProjectSlug){
        Intrinsics.checkNotNullParameter(appToken, "appToken");
        Intrinsics.checkNotNullParameter(appInstallationId, "appInstallationId");
        Intrinsics.checkNotNullParameter(firebaseProjectSlug, "firebaseProjectSlug");
        this.appToken = appToken;
        // Fixed value, so two requests can differ only in the other three fields.
        this.appPlatform = "android";
        this.appInstallationId = appInstallationId;
        this.firebaseProjectSlug = firebaseProjectSlug;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other){
            return true;
        }

        if(!(other instanceof TokenUpdateRequest)){
            return false;
        }

        TokenUpdateRequest that = (TokenUpdateRequest) other;
        if(!Intrinsics.areEqual(this.appToken, that.appToken))
            return false;

        if(!Intrinsics.areEqual(this.appPlatform, that.appPlatform))
            return false;

        if(!Intrinsics.areEqual(this.appInstallationId, that.appInstallationId))
            return false;

        if(!Intrinsics.areEqual(this.firebaseProjectSlug, that.firebaseProjectSlug))
            return false;

        return true;
    }

    @Override
    public int hashCode(){
        // Folds all four fields with multiplier 31, in the order equals compares them, so equal
        // requests hash alike.
        int result = appToken.hashCode();
        result = result * 31 + appPlatform.hashCode();
        result = result * 31 + appInstallationId.hashCode();
        result = result * 31 + firebaseProjectSlug.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TokenUpdateRequest(appToken=" + appToken +
                ", appPlatform=" + appPlatform +
                ", appInstallationId=" + appInstallationId +
                ", firebaseProjectSlug=" + firebaseProjectSlug +
                ')';
    }
}
