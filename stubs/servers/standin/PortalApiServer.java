package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the portal's API server (https://api.portal.example): takes
 * POST /v1/users/me/app_tokens with the Bearer token it was given and keeps each body it received
 * (token, platform, app_installation_id, firebase_project_slug) with the request's headers, so a
 * run can read them back. A wrong or missing Bearer token gets 401, any other request 404.
 */
public final class PortalApiServer extends TlsServer {
    private final String accessToken;
    public final List<RecordedRequest> uploads = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> bodies = new CopyOnWriteArrayList<>();

    public PortalApiServer(String accessToken) throws IOException {
        this.accessToken = accessToken;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (!"POST".equals(request.getMethod()) || !"/v1/users/me/app_tokens".equals(request.getPath())) {
            return new MockResponse().setResponseCode(404);
        }
        if (!("Bearer " + accessToken).equals(request.getHeader("Authorization"))) {
            return new MockResponse().setResponseCode(401);
        }
        bodies.add(new Gson().fromJson(request.getBody().readUtf8(),
                new TypeToken<Map<String, String>>() { }.getType()));
        uploads.add(request);
        return new MockResponse().setResponseCode(200).setBody("{}");
    }
}
