package k;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ByteString;

/**
 * Request body backed by a ByteString; length equals its size and it can be written repeatedly.
 */
public class b0 extends RequestBody {
    public final MediaType a;
    public final ByteString b;

    public b0(MediaType contentType, ByteString source) {
        a = contentType;
        b = source;
    }

    @Override
    public long contentLength() {
        return b.size();
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return a;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(b);
    }
}
