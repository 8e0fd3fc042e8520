/*
 * Builds and records the local notification analytics event. Each event combines the action, the
 * device id, the current basket's checkout correlation id, the device type from the user agent
 * provider, a notification id and the ABANDONED_BASKET category. The event is passed to
 * createEventId on the EventIdProvider.
 */
package com.renmero.mobile.android.feature.localpush;

import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase;
import com.renmero.mobile.android.feature.localpush.analytics.event.LocalNotificationEventType;
import com.renmero.mobile.android.feature.localpush.data.LocalPushIdentifierStore;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.android.network.UserAgentProvider;
import com.renmero.mobile.core.basket.domain.model.Basket;

public final class LocalPushEventTracker {
    public final EventIdProvider analytics;
    public final BasketSnapshotProvider basketProvider;
    public final DeviceIdUseCase deviceInfo;
    public final LocalPushIdentifierStore localPushStorage;
    public final UserAgentProvider networkInfo;

    @javax.inject.Inject
    public LocalPushEventTracker(EventIdProvider analytics, BasketSnapshotProvider basketProvider, DeviceIdUseCase deviceInfo, LocalPushIdentifierStore localPushStorage, UserAgentProvider networkInfo) {
        analytics.getClass();
        basketProvider.getClass();
        deviceInfo.getClass();
        localPushStorage.getClass();
        networkInfo.getClass();
        this.analytics = analytics;
        this.basketProvider = basketProvider;
        this.deviceInfo = deviceInfo;
        this.localPushStorage = localPushStorage;
        this.networkInfo = networkInfo;
    }

    public final void trackNotificationEvent(LocalNotificationEventType.Action eventType) {
        eventType.getClass();
        // A SCHEDULED event generates and stores a new id. Every other action reuses the stored
        // one, or an empty string if none was stored, so later events carry the id written by the
        // last scheduling.
        String notificationId = eventType == LocalNotificationEventType.Action.NOTIFICATION_SCHEDULED ? this.localPushStorage.getOrCreateUuid() : this.localPushStorage.getSavedValueOrEmpty();
        // With no current basket the correlation id is passed as null.
        Basket basket = this.basketProvider.invoke();
        this.analytics.createEventId(new LocalNotificationEventType(eventType, this.deviceInfo.getDeviceId().toString(), basket == null ? null : basket.getCheckoutCorrelationId(), this.networkInfo.getDeviceType(), notificationId, LocalNotificationEventType.Category.ABANDONED_BASKET));
    }
}
