package co.lorbemex.android.receiver

import android.app.Application
import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The airplane-mode receiver that NetworkConnectionReceiver registers: airplane mode on counts as offline, off clears
 * it. (Robolectric checks the RECEIVER_(NOT_)EXPORTED flag only with -Drobolectric.validateReceiverExportFlags=true;
 * on a device the flag is not needed for a protected system broadcast such as this one.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AirplaneModeReceiverTest {

    @Test
    fun airplaneModeMarksTheNetworkLostUntilItIsSwitchedOff() {
        val context = RuntimeEnvironment.getApplication()
        val connection = NetworkConnectionReceiver()
        connection.registerCallbacks(context)

        context.sendBroadcast(Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true))
        shadowOf(context.mainLooper).idle()
        assertTrue(connection.isOffline)

        context.sendBroadcast(Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", false))
        shadowOf(context.mainLooper).idle()
        assertFalse(connection.networkLost)

        // Another action leaves the state as it is.
        connection.networkLost = true
        AirplaneModeReceiver(connection).onReceive(context, Intent(Intent.ACTION_SCREEN_ON).putExtra("state", false))
        assertTrue(connection.networkLost)
        connection.unregisterCallbacks(context)
    }
}
