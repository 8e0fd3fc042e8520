/*
 * Builds the PendingIntent that a push notification opens. It asks the navigator for a base
 * intent, optionally points it at the message's deep link, copies the payload data into extras,
 * and wraps it as an immutable activity PendingIntent. Every injected PendingIntentPart then gets
 * the finished PendingIntent before it is returned.
 */
package com.renmero.mobile.android.feature.remotepush

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import com.renmero.mobile.android.lib.common.navigation.IntentFactory
import com.renmero.mobile.android.lib.remotepush.PendingIntentFactory
import com.renmero.mobile.android.lib.remotepush.PushNotification

class DeepLinkPendingIntentFactory @javax.inject.Inject constructor(
    private val navigator: IntentFactory,
    private val unhandledIntents: Set<@JvmSuppressWildcards PendingIntentPart>,
) : PendingIntentFactory {
    @Suppress("SpreadOperator", "MagicNumber")
    override fun createPendingIntent(context: Context, pushMessage: PushNotification): PendingIntent {
        val message = pushMessage.content
        val data = pushMessage.data
        val intent =
            navigator.createIntent(context).apply {
                // Combining NEW_TASK with CLEAR_TASK clears the existing task before the target
                // activity starts, so the notification opens on a fresh stack.
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                // When the message has no deep link, the action and URI stay as the navigator set
                // them.
                message.deeplink?.let {
                    action = Intent.ACTION_VIEW
                    this.data = Uri.parse(it)
                }

                // Every data entry except the "deeplink" key is added as an extra under its own
                // key.
                data.filterKeys { it != "deeplink" }.forEach {
                    putExtra(it.key, it.value)
                }
            }
        // The request code must be distinct for each notification with a different PendingIntent,
        // otherwise the previous PendingIntent will be re-used
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                message.notificationId?.hashCode() ?: SystemClock.uptimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        // Each part processes the same PendingIntent after it is fully built, so parts see the
        // final intent and request code.
        for (part in unhandledIntents) {
            part.process(pendingIntent)
        }
        return pendingIntent
    }
}
