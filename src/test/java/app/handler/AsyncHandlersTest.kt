/*
 * Checks that AsyncHandlers.createHandler ties the handler to the given looper and marks its
 * messages asynchronous only when asked.
 */
package app.handler

import android.os.Looper
import android.os.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AsyncHandlersTest {

    private fun sentAsynchronously(async: Boolean): Boolean {
        val handler = AsyncHandlers.createHandler(Looper.getMainLooper(), async)
        assertEquals(Looper.getMainLooper(), handler.looper)
        val message = Message.obtain(handler)
        // The flag is stamped on while the handler queues the message, so the message is read
        // after sending, and the delay keeps it waiting in the queue.
        handler.sendMessageDelayed(message, 1000)
        return message.isAsynchronous
    }

    @Test
    fun createHandlerGivesAnAsyncHandlerOnlyWhenAsked() {
        assertTrue(sentAsynchronously(true))
        assertFalse(sentAsynchronously(false))
    }
}
