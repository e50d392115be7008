/*
 * Checks for both flag values that createHandler binds the handler to the looper it is given and
 * marks each message it sends as asynchronous exactly when its second argument is true.
 */
package app.mainthread;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadHandlerTest {
    @Test
    public void createHandlerUsesTheGivenLooperAsyncOrNot() {
        HandlerThread thread = new HandlerThread("helpers");
        thread.start();
        Looper looper = thread.getLooper();
        try {
            for (boolean async : new boolean[]{true, false}) {
                Handler handler = MainThreadHandlerKt.createHandler(looper, async);
                assertSame(looper, handler.getLooper());
                // The handler marks what it enqueues; far in the future, so it stays queued.
                Message message = handler.obtainMessage();
                handler.sendMessageAtTime(message, Long.MAX_VALUE / 2);
                assertEquals(async, message.isAsynchronous());
            }
        } finally {
            // Quitting in finally stops the background thread even when an assertion fails.
            thread.quit();
        }
    }
}
