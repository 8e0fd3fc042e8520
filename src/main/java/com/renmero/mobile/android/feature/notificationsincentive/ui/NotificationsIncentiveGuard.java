/*
 * ActionGuard subclass with an injectable no-argument constructor; GUARD_TYPE copies
 * ActionGuard.$stable.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui;

import javax.inject.Inject;
import com.renmero.mobile.android.core.ui.guard.ActionGuard;

public final class NotificationsIncentiveGuard extends ActionGuard {
    @Inject
    public NotificationsIncentiveGuard() {
    }

    public static final int GUARD_TYPE = ActionGuard.$stable;
}
