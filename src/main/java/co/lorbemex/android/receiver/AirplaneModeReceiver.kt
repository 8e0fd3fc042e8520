package co.lorbemex.android.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Follows airplane mode for NetworkConnectionReceiver: while it is on, the receiver counts the
 * network as lost (networkLost, which isOffline and the availability callback read).
 */
class AirplaneModeReceiver(private val receiver: NetworkConnectionReceiver) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_AIRPLANE_MODE_CHANGED) {
            receiver.networkLost = intent.getBooleanExtra("state", false)
        }
    }
}
