/*
 * Shows the ongoing call notification with Mute and Speaker actions and makes UjetCallService a
 * foreground service. Each action sends a broadcast that the unexported receiver, registered in
 * startForegroundService, catches. The receiver flips the matching inCallState flag and asks the
 * service to apply it. The started flag, exposed as isStickyShown, stops startForegroundService
 * from running again until the service clears it.
 */
package co.lorbemex.android.service.call

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import co.lorbemex.android.R
import co.lorbemex.android.app.common.UjetNotificationManager
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.service.UjetCallService

internal class CallNotificationManager(private val callService: UjetCallService) :
    UjetNotificationManager(callService) {
    private val stickyNotificationReceiver: BroadcastReceiver
    /**
     * Set true after the first startForegroundService, even when receiver registration failed.
     */
    private var started = false

    init {
        // The channel is created at construction, before any notification on CALL_CHANNEL_ID is
        // built.
        createChannel(CALL_CHANNEL_ID, R.string.ujet_common_call, NotificationManager.IMPORTANCE_DEFAULT)

        stickyNotificationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    ACTION_MUTE -> {
                        // Each press toggles the flag: muted false becomes true, then
                        // applyMuteState pushes it to the call.
                        callService.inCallState.muted = !callService.inCallState.muted
                        callService.applyMuteState()
                    }

                    ACTION_SPEAKER -> {
                        callService.inCallState.speakerOn = !callService.inCallState.speakerOn
                        callService.applySpeakerState()
                    }
                }
            }
        }
    }

    // The call service reads and clears these when it hides the sticky notification.
    var isStickyShown: Boolean
        get() = started
        set(value) {
            started = value
        }
    val actionReceiver: BroadcastReceiver get() = stickyNotificationReceiver
    val service: UjetCallService get() = callService

    /**
     * Same as startForegroundService; the text becomes the notification's content text.
     */
    fun startSticky(text: String) = startForegroundService(text)

    fun buildNotification(name: String): Notification {
        val builder = createNotificationBuilder(CALL_CHANNEL_ID)
            .setContentText(name)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOngoing(true)
            .setSmallIcon(R.drawable.ujet_ic_call_white_img)
            .setCategory(NotificationCompat.CATEGORY_CALL)

        // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added there; FLAG_UPDATE_CURRENT updates an existing matching PendingIntent.
        val flags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // Request codes 1 and 2, along with the different actions, keep the mute and speaker
        // PendingIntents separate.
        builder.addAction(
            R.drawable.ujet_ic_mute_img,
            this.callService.getString(R.string.ujet_incall_mute),
            PendingIntent.getBroadcast(
                context,
                1,
                Intent(ACTION_MUTE),
                flags
            )
        )

        builder.addAction(
            R.drawable.ujet_ic_volume_img,
            this.callService.getString(R.string.ujet_incall_speaker),
            PendingIntent.getBroadcast(
                context,
                2,
                Intent(ACTION_SPEAKER),
                flags
            )
        )

        // Uses 100012, the same number passed to startForeground as the notification id.
        builder.setContentIntent(createContentIntent(100012))

        return builder.build()
    }

    fun startForegroundService(name: String) {
        // Repeated calls neither rebuild the notification nor register the receiver twice.
        if (started) {
            return
        }

        val notification = buildNotification(name)
        // Only above Tiramisu, that is API 34 and later, is the microphone foreground service type
        // passed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            this.callService.startForeground(100012, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
        } else {
            this.callService.startForeground(100012, notification)
        }
        Logger.info("Start CallService as a foreground")

        val filter: IntentFilter
        // If building the filter throws, the service stays in the foreground without a receiver
        // and is still marked started.
        try {
            filter = IntentFilter()
            filter.addAction(ACTION_MUTE)
            filter.addAction(ACTION_SPEAKER)
        } catch (e: IllegalArgumentException) {
            this.started = true
            return
        }

        try {
            // Registered as not exported, so broadcasts from other apps cannot toggle mute or
            // speaker; ContextCompat gives the same flag on older versions.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(stickyNotificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                ContextCompat.registerReceiver(
                    context,
                    stickyNotificationReceiver,
                    filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        } catch (e: IllegalArgumentException) {
            // A failed registration is ignored
        }

        this.started = true
    }

    companion object {

        /**
         * These strings must match between the IntentFilter and the Intents in buildNotification,
         * or the actions reach no receiver.
         */
        private const val ACTION_MUTE = "b_mute_internal"

        private const val ACTION_SPEAKER = "b_speaker_internal"

        private val CALL_CHANNEL_ID = "ujet_call_channel"
    }
}
