package com.renmero.mobile.android.lib.promoselector.ui;

import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;

import kotlinx.coroutines.flow.p0;

/**
 * A view model both receives the selector callbacks and handles notifications.
 */
public interface PromotionSelectorViewModel extends PromotionSelectorCallbacks, NotificationHandler {
    p0 getState();

    p0 getActions();
}
