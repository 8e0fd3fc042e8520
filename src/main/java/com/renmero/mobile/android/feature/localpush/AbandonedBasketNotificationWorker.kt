/*
 * A WorkManager worker, built by Hilt's assisted injection, that posts one local notification
 * about an abandoned basket each time it runs. doWork calls createNotification, which reads the
 * title, body and channel id from resources and attaches two pending intents from
 * BasketPendingIntents: one for a tap and one for dismissal. It then posts the notification under
 * a fixed tag and id.
 */
package com.renmero.mobile.android.feature.localpush

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.res.Resources
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.renmero.mobile.android.core.R as CommonRes
import com.renmero.mobile.android.feature.localpush.navigation.BasketPendingIntents
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class AbandonedBasketNotificationWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted params: WorkerParameters,
    private val notificationManager: NotificationManager,
    private val resources: Resources,
    private val navigationIntentProvider: BasketPendingIntents,
) : Worker(context, params) {

    override fun doWork(): Result {
        // The constant tag "abandoned_cart_notification" with id 0 means a later run replaces a
        // still-visible notification instead of stacking a second one.
        notificationManager.notify(
            "abandoned_cart_notification",
            0,
            createNotification()
        )
        // Success is returned as soon as notify returns, so WorkManager never retries this work.
        return Result.success()
    }

    private fun createNotification(): Notification {
        val title = resources.getString(CommonRes.string.abandoned_basket_button_label)
        val content = resources.getString(CommonRes.string.abandoned_basket_return)
        // On API 26 and above the notification only appears if a channel with this id has already
        // been created.
        val channelId = resources.getString(CommonRes.string.notification_channel_id)
        // Auto-cancel removes the notification when it is tapped. BigTextStyle shows the full
        // content when expanded, and setContentText supplies the collapsed line.
        return Notification.Builder(context, channelId)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setStyle(
                Notification.BigTextStyle().bigText(content)
            )
            .setContentText(content)
            .setContentIntent(createContentIntent())
            .setSmallIcon(CommonRes.mipmap.ic_stat_notification)
            .setDeleteIntent(createDeleteIntent())
            .build()
    }

    private fun createContentIntent(): PendingIntent =
        navigationIntentProvider.createOpenBasketPendingIntent(true)

    private fun createDeleteIntent(): PendingIntent =
        navigationIntentProvider.createDismissPendingIntent()

}
