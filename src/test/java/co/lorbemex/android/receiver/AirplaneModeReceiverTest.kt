package co.lorbemex.android.receiver

import android.app.Application
import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The airplane-mode receiver of NetworkConnectionReceiver: airplane mode on counts as offline, off clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AirplaneModeReceiverTest {

    @Test
    fun airplaneModeMarksTheNetworkLostUntilItIsSwitchedOff() {
        val context = RuntimeEnvironment.getApplication()
        val connection = NetworkConnectionReceiver()
        val receiver = AirplaneModeReceiver(connection)

        receiver.onReceive(context, Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true))
        assertTrue(connection.isOffline)

        receiver.onReceive(context, Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", false))
        assertFalse(connection.networkLost)

        // Another action leaves the state as it is.
        connection.networkLost = true
        receiver.onReceive(context, Intent(Intent.ACTION_SCREEN_ON).putExtra("state", false))
        assertTrue(connection.networkLost)
    }
}
