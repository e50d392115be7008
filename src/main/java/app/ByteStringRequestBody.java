/*
 * Adapts an immutable okio ByteString into an OkHttp request body, so that an in-memory payload is
 * sent with an exact length and an optional media type.
 */
package app;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ByteString;

public class ByteStringRequestBody extends RequestBody {
    public final MediaType contentType;
    public final ByteString source;

    public ByteStringRequestBody(MediaType contentType, ByteString source) {
        this.contentType = contentType;
        this.source = source;
    }

    @Override
    public long contentLength() {
        // Returning the byte count, rather than -1, lets OkHttp send a fixed Content-Length
        // instead of streaming the body chunked.
        return source.size();
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writing does not consume the ByteString, so every writeTo call sends the same bytes.
        sink.write(source);
    }
}
