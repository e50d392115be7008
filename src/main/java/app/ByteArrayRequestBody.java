/*
 * Wraps a slice of a byte array as an OkHttp request body, reporting byteCount as its length and
 * the given media type, and writing the same slice from offset each time writeTo is called.
 */
package app;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class ByteArrayRequestBody extends RequestBody {
    public final MediaType contentType;
    public final int byteCount;
    public final byte[] content;
    public final int offset;

    public ByteArrayRequestBody(MediaType contentType, int byteCount, byte[] content, int offset) {
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public long contentLength() {
        // The reported length equals what writeTo emits, e.g. 3 for "cde" taken from "abcdef" at
        // offset 2.
        return byteCount;
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes byteCount bytes from offset; offset plus byteCount must not exceed content.length.
        sink.write(content, offset, byteCount);
    }
}
