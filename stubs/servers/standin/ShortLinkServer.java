package standin;

import java.io.IOException;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the short-link service (https://links.example): a known short path is answered
 * with a 302 redirect to its target, anything else with 404. The links are the data the run or
 * test gives it.
 */
public final class ShortLinkServer extends TlsServer {
    private final Map<String, String> targets;

    public ShortLinkServer(Map<String, String> targets) throws IOException {
        this.targets = targets;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String target = targets.get(request.getPath());
        if (target == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setResponseCode(302).setHeader("Location", target);
    }
}
