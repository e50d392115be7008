package j.a.a.a.c0;

import android.net.Uri;

import h.q.c.i_2;

import java.io.IOException;

import k.e0;

/**
 * Handles the short-link request; on a redirect it publishes the Location target.
 */
public final class ShortLinkCallback implements k.f_2 {
    public final LinkProcessor linkProcessor;

    public ShortLinkCallback(LinkProcessor linkProcessor) {
        this.linkProcessor = linkProcessor;
    }

    @Override
    public void b(k.e_2 call, IOException iOException) {
        i_2.f(call, "call");
        i_2.f(iOException, "e");
        n.a.a.a_4.c(iOException, "Error while expanding short link");
    }

    @Override
    public void a(k.e_2 call, e0 response) {
        boolean isRedirect;
        i_2.f(call, "call");
        i_2.f(response, "response");
        n.a.a.a_4.a(response.toString());
        int code = response.o;
        // 300 to 303, 307 and 308 count as redirects; any other code leaves state unchanged.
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
            i.a.z1.c_2<Uri> redirectState = this.linkProcessor.redirectState;
            String location = response.r.c("Location");
            Uri parse = Uri.parse(location == null ? null : location);
            redirectState.setValue(parse);
        }
    }
}
