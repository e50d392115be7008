/*
 * Tests the IoUtils helpers and both request body classes under plain JUnit, without a Robolectric
 * runner. The write and read helpers pass text through IoUtils' buffered sink and source wrappers,
 * so the file and socket tests can check what reached the other end. The other tests call pure
 * helpers with small inputs and compare exact results. One test checks that each coroutine
 * service-provider list holds a single Android entry.
 */
package app;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Sink;
import okio.Source;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import app.mainthread.ServiceProvidersKt;

public class LibraryHelpersTest {
    /**
     * JUnit deletes this folder after each test, so files from one test never affect another.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Closing the buffered sink flushes the text and closes the wrapped sink, so a read that
     * follows sees every byte.
     */
    static void write(Sink sink, String text) throws IOException {
        try (BufferedSink out = IoUtils.sinkBuffer(sink)) {
            out.writeUtf8(text);
        }
    }

    static String read(File file) throws IOException {
        try (BufferedSource in = IoUtils.sourceBuffer(IoUtils.source(new FileInputStream(file)))) {
            return in.readUtf8();
        }
    }

    @Test
    public void fileSinksAppendOrReplace() throws IOException {
        File file = tmp.newFile();
        write(IoUtils.sink(file), "old");
        // The appending sink keeps "old" and adds after it.
        write(IoUtils.appendingSink(file), "+new");
        assertEquals("old+new", read(file));
        // A plain file sink replaces the content, so "old+new" becomes just "x".
        write(IoUtils.sink(file), "x");
        assertEquals("x", read(file));
    }

    @Test
    public void socketSinkAndSourceCarryBytesWithSocketTimeout() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Port 0 lets the system pick a free port, a backlog of 1 is enough for the single client,
        // and only loopback is bound.
        try (ServerSocket server = new ServerSocket(0, 1, loopback);
             Socket client = new Socket(loopback, server.getLocalPort());
             Socket accepted = server.accept()) {
            BufferedSink out = IoUtils.sinkBuffer(IoUtils.socketSink(client));
            // Flush is needed because this sink is never closed; without it "ping" could stay
            // buffered and the read below would time out.
            out.writeUtf8("ping").flush();
            Source source = IoUtils.socketSource(accepted);
            // The 200 ms timeout bounds each read, so once the four bytes are consumed readByte
            // fails with SocketTimeoutException instead of blocking forever.
            source.timeout().timeout(200, TimeUnit.MILLISECONDS);
            BufferedSource in = IoUtils.sourceBuffer(source);
            assertEquals("ping", in.readUtf8(4));
            assertThrows(SocketTimeoutException.class, in::readByte);
        }
    }

    @Test
    public void byteHelpers() {
        // Two segments ending at 4 and 9, then their positions.
        int[] directory = {4, 9, 0, 4};
        // With segment ends 4 and 9, positions 0 to 3 fall in segment 0 and positions 4 to 8 in
        // segment 1, because each end is exclusive.
        assertEquals(0, IoUtils.segmentIndex(directory, 2, 0));
        assertEquals(0, IoUtils.segmentIndex(directory, 2, 3));
        assertEquals(1, IoUtils.segmentIndex(directory, 2, 4));
        assertEquals(1, IoUtils.segmentIndex(directory, 2, 8));
        // Each byte becomes two lowercase hex digits with a leading zero, and -128 is read as its
        // unsigned value 0x80.
        assertEquals("0f", IoUtils.toHexString((byte) 0x0f));
        assertEquals("ab", IoUtils.toHexString((byte) 0xab));
        assertEquals("80", IoUtils.toHexString((byte) -128));
        byte[] a = "abcdef".getBytes(UTF_8);
        byte[] b = "xcdx".getBytes(UTF_8);
        // Compares "cd" at a[2] with "cd" at b[1]; a count of 3 reaches 'e' against 'x' and fails,
        // and a count of 0 matches.
        assertTrue(IoUtils.rangeEquals(a, 2, b, 1, 2));
        assertFalse(IoUtils.rangeEquals(a, 2, b, 1, 3));
        assertTrue(IoUtils.rangeEquals(a, 0, b, 0, 0));
        // Offset plus count may equal the size exactly, with either one zero.
        IoUtils.checkOffsetAndCount(10, 0, 10);
        IoUtils.checkOffsetAndCount(10, 10, 0);
        // Each triple is size, offset, count: negative offset, negative count, offset past the
        // end, a range one too long (4 + 7 = 11), and a count that overflows when added to the
        // offset.
        for (long[] bad : new long[][]{{10, -1, 1}, {10, 0, -1}, {10, 11, 0}, {10, 4, 7}, {10, 1, Long.MAX_VALUE}}) {
            // The triple's text is the assertion message, so a failure names the input that
            // passed.
            assertThrows(Arrays.toString(bad), ArrayIndexOutOfBoundsException.class,
                    () -> IoUtils.checkOffsetAndCount(bad[0], bad[1], bad[2]));
        }
    }

    @Test
    public void requestRules() {
        // Methods that must carry a body are also allowed one.
        for (String method : new String[]{"POST", "PUT", "PATCH", "PROPPATCH", "REPORT"}) {
            assertTrue(method, IoUtils.requiresRequestBody(method) && IoUtils.permitsRequestBody(method));
        }
        // These methods may carry a body but need not.
        for (String method : new String[]{"DELETE", "MOVE", "OPTIONS"}) {
            assertTrue(method, !IoUtils.requiresRequestBody(method) && IoUtils.permitsRequestBody(method));
        }
        // GET and HEAD neither need nor permit a body.
        for (String method : new String[]{"GET", "HEAD"}) {
            assertFalse(method, IoUtils.requiresRequestBody(method) || IoUtils.permitsRequestBody(method));
        }
        // The path keeps the percent-encoding of both path and query exactly as given and drops
        // the scheme and host.
        assertEquals("/v1/a%20b?q=x%20y&n=1", IoUtils.requestPath(HttpUrl.get("https://api.portal.example/v1/a%20b?q=x%20y&n=1")));
        assertEquals("/v1/users/me", IoUtils.requestPath(HttpUrl.get("https://api.portal.example/v1/users/me")));
    }

    @Test
    public void getsocknameErrorNeedsCauseAndMessage() {
        IOException cause = new IOException();
        // A match needs both the getsockname text in the message and an IOException cause; each
        // negative case drops one part: no cause, another message, or a null message.
        assertTrue(IoUtils.isAndroidGetsocknameError(new AssertionError("libcore: getsockname failed", cause)));
        assertFalse(IoUtils.isAndroidGetsocknameError(new AssertionError("getsockname failed")));
        assertFalse(IoUtils.isAndroidGetsocknameError(new AssertionError("other", cause)));
        assertFalse(IoUtils.isAndroidGetsocknameError(new AssertionError(null, cause)));
    }

    @Test
    public void requestBodiesWriteTheirBytes() throws IOException {
        MediaType type = MediaType.get("text/plain; charset=utf-8");
        // Writing the whole body twice gives its bytes twice, so it can be written more than once;
        // the slice adds "cde".
        RequestBody whole = new ByteStringRequestBody(type, ByteString.encodeUtf8("hello"));
        RequestBody slice = new ByteArrayRequestBody(type, 3, "abcdef".getBytes(UTF_8), 2);
        Buffer buffer = new Buffer();
        whole.writeTo(buffer);
        whole.writeTo(buffer);
        slice.writeTo(buffer);
        assertEquals("hellohellocde", buffer.readUtf8());
        assertEquals(5, whole.contentLength());
        assertEquals(3, slice.contentLength());
        // Both bodies return the very media type object they were built with.
        assertSame(type, whole.contentType());
        assertSame(type, slice.contentType());
    }

    @Test
    public void serviceProvidersGiveOneAndroidProviderEach() {
        // Each iterator yields one Android provider and then ends.
        Iterator<?> handlers = ServiceProvidersKt.exceptionHandlers();
        assertTrue(handlers.next() instanceof AndroidExceptionPreHandler);
        assertFalse(handlers.hasNext());
        Iterator<?> factories = ServiceProvidersKt.dispatcherFactories();
        assertTrue(factories.next() instanceof AndroidDispatcherFactory);
        assertFalse(factories.hasNext());
    }
}
