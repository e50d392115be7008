/*
 * OkHttp callback for a short-link expansion request: a redirect response publishes its Location
 * target into the link processor's uriFlow, and failures are only logged.
 */
package app.links;

import timber.log.Timber;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import kotlinx.coroutines.flow.MutableStateFlow;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ShortLinkCallback implements Callback {
    public final LinkProcessor linkProcessor;

    public ShortLinkCallback(LinkProcessor linkProcessor) {
        this.linkProcessor = linkProcessor;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        Timber.e(e, "Error while expanding short link");
    }

    @Override
    public void onResponse(Call call, Response response) {
        boolean isRedirect;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Timber.d(response.toString());
        int code = response.code();
        // Redirect codes are 300 to 303, 307 and 308; 304 and 305 fall to the default case and are
        // not followed, so a 304 publishes nothing.
        if (code == 307 || code == 308) {
            isRedirect = true;
        } else {
            switch (code) {
                case 300:
                case 301:
                case 302:
                case 303:
                    isRedirect = true;
                    break;
                default:
                    isRedirect = false;
                    break;
            }
        }
        if (isRedirect) {
            MutableStateFlow<Uri> redirectState = this.linkProcessor.uriFlow;
            String location = response.header("Location");
            // A redirect without Location leaves uriFlow unchanged; the raw header is parsed as it
            // is, so a relative location stays relative.
            if (location != null) {
                Uri target = Uri.parse(location);
                redirectState.setValue(target);
            }
        }
        // Closing releases the response body on both paths, redirect or not.
        response.close();
    }
}
