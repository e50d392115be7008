/*
 * Static helpers over Okio and OkHttp that open file, socket and stream sinks and sources and wrap
 * them in buffers. Each wrapper runs a Kotlin not-null check before calling the matching Okio
 * factory, so a null argument fails before anything is opened. The rest are pure functions for
 * segment lookup, hex formatting, byte-range comparison, bounds checks, and HTTP method and path
 * handling.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

import okhttp3.HttpUrl;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public final class IoUtils {
    /**
     * Append mode keeps the existing bytes and writes at the end; a file that cannot be opened
     * throws FileNotFoundException.
     */
    public static final Sink appendingSink(File file) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(file, "$this$appendingSink");
        FileOutputStream stream = new FileOutputStream(file, true);
        Intrinsics.checkNotNullParameter(stream, "$this$sink");
        return Okio.sink(stream);
    }

    /**
     * With append off, any existing content is truncated when the file is opened.
     */
    public static final Sink sink(File file) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(file, "$this$sink");
        FileOutputStream stream = new FileOutputStream(file, false);
        Intrinsics.checkNotNullParameter(stream, "$this$sink");
        return Okio.sink(stream);
    }

    /**
     * Wraps the socket stream with a socket-bound timeout so writes can be cut off by it.
     */
    public static final Sink socketSink(Socket socket) throws IOException {
        Intrinsics.checkNotNullParameter(socket, "$this$sink");
        return Okio.sink(socket);
    }

    public static final Source source(InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "$this$source");
        return Okio.source(inputStream);
    }

    /**
     * True only when the error has a cause and its message mentions getsockname failed; without a
     * cause, the message is never checked.
     */
    public static final boolean isAndroidGetsocknameError(AssertionError assertionError) {
        Intrinsics.checkNotNullParameter(assertionError, "$this$isAndroidGetsocknameError");
        Throwable cause = assertionError.getCause();
        if (cause == null) {
            return false;
        }
        String message = assertionError.getMessage();
        if (message != null) {
            return message.contains("getsockname failed");
        }
        return false;
    }

    public static final BufferedSink sinkBuffer(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "$this$buffer");
        return Okio.buffer(sink);
    }

    public static final BufferedSource sourceBuffer(Source source) {
        Intrinsics.checkNotNullParameter(source, "$this$buffer");
        return Okio.buffer(source);
    }

    /**
     * Finds the segment holding byte pos by binary search over directory for pos + 1. Example:
     * entries {4, 9}, pos 5 gives key 6, no exact match, insertion point 1, so segment 1; pos 3
     * gives key 4, an exact hit at 0. The directory holds each segment's end offset, segmentCount
     * entries of it in use (a segmented byte string's directory and segment count).
     */
    public static final int segmentIndex(int[] directory, int segmentCount, int pos) {
        // Searching for pos + 1 puts a position equal to a segment's end offset into the next
        // segment: with entries {4, 9}, pos 4 gives key 5 and so segment 1.
        int key = pos + 1;
        Intrinsics.checkNotNullParameter(directory, "$this$binarySearch");
        int high = segmentCount - 1;
        int low = 0;
        int index;
        while (true) {
            if (low > high) {
                // Not found: encode the insertion point as a negative value
                index = -low - 1;
                break;
            }
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
            index = (low + high) >>> 1;
            int value = directory[index];
            if (value >= key) {
                if (value <= key) {
                    break;
                }
                high = index - 1;
            } else {
                low = index + 1;
            }
        }
        if (index < 0) {
            // Undoes the -low - 1 encoding, giving the index of the first entry above key.
            return ~index;
        }
        return index;
    }

    public static final Source socketSource(Socket socket) throws IOException {
        Intrinsics.checkNotNullParameter(socket, "$this$source");
        return Okio.source(socket);
    }

    public static final String toHexString(byte value) {
        // Masking first maps a negative byte into 0..255, so -1 becomes 255 and prints as ff.
        int bits = value & 255;
        return new String(new char[]{"0123456789abcdef".charAt(bits >> 4), "0123456789abcdef".charAt(bits & 15)});
    }

    public static final boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Callers must keep both ranges inside their arrays, or indexing throws; a byteCount of
        // zero returns true.
        for (int index = 0; index < byteCount; index++) {
            if (a[index + aOffset] != b[index + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR is negative if either value is negative, and comparing against size - offset
        // avoids overflow in offset + byteCount. Example: size 10, offset 8, byteCount 3 throws,
        // since 2 < 3.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static boolean requiresRequestBody(String method) {
        // The comparison is case-sensitive, so a lowercase post returns false.
        return method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("REPORT");
    }

    public static boolean permitsRequestBody(String method) {
        // Any method other than GET and HEAD may carry a body, unknown method names included.
        return !method.equals("GET") && !method.equals("HEAD");
    }

    public static String requestPath(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        // An absent query gives just the path, while an empty query still appends a bare question
        // mark.
        return query != null ? path + "?" + query : path;
    }
}
