/*
 * Builds and sends abandoned-basket LocalNotificationEvents to analytics. It picks a notification
 * id by event type and attaches the device id, the current basket's checkout correlation id and
 * the device identifier value. The scheduler, for scheduling and unscheduling, and the dismissed
 * receiver both report through it.
 */
package com.renmero.mobile.android.feature.abandonedbasket

import javax.inject.Inject

import com.renmero.mobile.android.core.device.domain.usecase.GetDeviceIdUseCase
import com.renmero.mobile.android.core.testing.OpenForTesting
import com.renmero.mobile.android.feature.abandonedbasket.analytics.event.LocalNotificationEvent
import com.renmero.mobile.android.feature.abandonedbasket.data.AbandonedBasketNotificationIdProvider
import com.renmero.mobile.android.network.DeviceIdentifier
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.core.basket.data.BasketManager

@OpenForTesting
internal open class LocalNotificationEventReporter @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val basketManager: BasketManager,
    private val getDeviceId: GetDeviceIdUseCase,
    private val notificationIdProvider: AbandonedBasketNotificationIdProvider,
    private val deviceIdentifier: DeviceIdentifier,
) {
    open fun reportEvent(eventType: LocalNotificationEvent.EventType) {
        val notificationId =
            when (eventType) {
                LocalNotificationEvent.EventType.NOTIFICATION_SCHEDULED ->
                    notificationIdProvider.scheduledNotificationId()
                else -> notificationIdProvider.unscheduledNotificationId()
            }

        val event =
            LocalNotificationEvent(
                eventType = eventType,
                deviceId = getDeviceId().toString(),
                basketId = basketManager.getCurrentBasket()?.checkoutCorrelationId,
                saToken = deviceIdentifier.value(),
                localNotificationId = notificationId,
                notificationType = LocalNotificationEvent.NotificationType.ABANDONED_BASKET,
            )

        analyticsManager.track(event)
    }
}
