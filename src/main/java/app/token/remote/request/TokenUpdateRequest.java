package app.token.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import h.q.c.i_2;

/**
 * Request body for the app token update, serialized under the names given in its annotations.
 */
public final class TokenUpdateRequest {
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

    /**
     * The platform cannot be chosen by the caller and is always "android".
     */
    public TokenUpdateRequest(String appToken, String appInstallationId, String firebaseProjectSlug){
        i_2.f(appToken, "appToken");
        i_2.f(appInstallationId, "appInstallationId");
        i_2.f(firebaseProjectSlug, "firebaseProjectSlug");
        this.appToken = appToken;
        this.appPlatform = "android";
        this.appInstallationId = appInstallationId;
        this.firebaseProjectSlug = firebaseProjectSlug;
    }

    /**
     * Two requests are equal only when all four fields, platform included, are equal.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other){
            return true;
        }

        if(!(other instanceof TokenUpdateRequest)){
            return false;
        }

        TokenUpdateRequest that = (TokenUpdateRequest) other;
        if(!i_2.a(this.appToken, that.appToken))
            return false;

        if(!i_2.a(this.appPlatform, that.appPlatform))
            return false;

        if(!i_2.a(this.appInstallationId, that.appInstallationId))
            return false;

        if(!i_2.a(this.firebaseProjectSlug, that.firebaseProjectSlug))
            return false;

        return true;
    }

    @Override
    public int hashCode(){
        // Each field is combined by multiplying by 31 and adding, so changing the field order
        // changes the hash.
        int result = appToken.hashCode();
        result = result * 31 + appPlatform.hashCode();
        result = result * 31 + appInstallationId.hashCode();
        result = result * 31 + firebaseProjectSlug.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The token itself appears in the text, so this output carries the credential wherever it
        // is logged.
        return "TokenUpdateRequest(appToken=" + appToken +
                ", appPlatform=" + appPlatform +
                ", appInstallationId=" + appInstallationId +
                ", firebaseProjectSlug=" + firebaseProjectSlug +
                ')';
    }
}
