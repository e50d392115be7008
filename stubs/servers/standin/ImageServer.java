package standin;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the host of a push message's picture (https://images.portal.example): serves the
 * PNG bytes the run or test gives it at one path, and 404 for any other path.
 */
public final class ImageServer extends TlsServer {
    private final String path;
    private final byte[] png;

    public ImageServer(String path, byte[] png) throws IOException {
        this.path = path;
        this.png = png;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (!path.equals(request.getPath())) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
    }
}
