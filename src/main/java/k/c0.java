package k;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Request body over a slice of a byte array: byteCount bytes starting at offset.
 */
public class c0 extends RequestBody {
    public final MediaType a;
    public final int b;
    public final byte[] c;
    public final int d;

    public c0(MediaType contentType, int byteCount, byte[] content, int offset) {
        a = contentType;
        b = byteCount;
        c = content;
        d = offset;
    }

    @Override
    public long contentLength() {
        // Reports byteCount, not the array length, so it must match what writeTo emits.
        return b;
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return a;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes b bytes from index d; offset plus byteCount must not exceed c.length.
        sink.write(c, d, b);
    }
}
