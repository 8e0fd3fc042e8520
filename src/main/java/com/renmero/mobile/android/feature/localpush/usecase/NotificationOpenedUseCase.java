/*
 * Records a NOTIFICATION_OPENED analytics event when invoked through the ResetBasketUseCase
 * interface. It makes no other change, so the notification id sent is the last one stored at
 * scheduling, or empty.
 */
package com.renmero.mobile.android.feature.localpush.usecase;

import com.renmero.mobile.android.feature.localpush.LocalPushEventTracker;
import com.renmero.mobile.android.feature.localpush.analytics.event.LocalNotificationEventType;
import com.renmero.mobile.android.lib.basket.domain.usecase.ResetBasketUseCase;
import javax.inject.Inject;

public final class NotificationOpenedUseCase implements ResetBasketUseCase {
    public final LocalPushEventTracker tracker;

    @Inject
    public NotificationOpenedUseCase(LocalPushEventTracker tracker) {
        tracker.getClass();
        this.tracker = tracker;
    }

    @Override // com.renmero.mobile.android.lib.basket.domain.usecase.ResetBasketUseCase
    public void invoke() {
        this.tracker.trackNotificationEvent(LocalNotificationEventType.Action.NOTIFICATION_OPENED);
    }
}
