package d.b.b.w;

import android.os.Bundle;

import java.util.Map;

/**
 * Stand-in for a received push message (no registry here serves Firebase): the delivered extras,
 * with the data map and the notification part that the service fills in on first use.
 */
public final class r0 {
    public final Bundle m;
    public Map<String, String> n;
    public b_2 o;

    public r0(Bundle bundle) {
        this.m = bundle;
    }

    /** The notification part: title, body, image URL and click action. */
    public static final class b_2 {
        public final String a;
        public final String b;
        public final String c;
        public final String d;

        public b_2(p0 params, Object unused) {
            this.a = params.get("title");
            this.b = params.get("body");
            this.c = params.get("image");
            this.d = params.get("click_action");
        }
    }
}
