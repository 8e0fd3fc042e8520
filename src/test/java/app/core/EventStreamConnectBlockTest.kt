/*
 * Tests that EventStreamConnectBlock, when its connect fails, clears the connection it registered
 * in the holder and lets the IOException through.
 */
package app.core

import android.app.Application
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventStreamConnectBlockTest {

    /**
     * Counts clearConnection calls so the test can check that the failed connection is cleared
     * exactly once.
     */
    private class Holder : ConnectionHolder {
        var cleared = 0
        override val connectionReference = AtomicReference<HttpURLConnection?>()

        override fun clearConnection() {
            cleared++
            connectionReference.set(null)
        }
    }

    @Test
    fun aFailedConnectIsUnregisteredAndRethrown() {
        // Binds a free port and closes it at once, so a connect to that port is refused.
        val port = ServerSocket(0).use { it.localPort }
        val holder = Holder()

        try {
            runBlocking { EventStreamConnectBlock("http://127.0.0.1:$port/events", holder).invoke() }
            fail("connect to a closed port should throw")
        } catch (e: java.io.IOException) {
            assertEquals(1, holder.cleared)
            assertNull(holder.connectionReference.get())
        }
    }
}
