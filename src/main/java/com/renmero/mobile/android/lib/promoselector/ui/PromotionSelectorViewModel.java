/*
 * Combines the selector callbacks and notification handling with two StateFlow streams, state and
 * actions, exposed without type arguments.
 */
package com.renmero.mobile.android.lib.promoselector.ui;

import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;

import kotlinx.coroutines.flow.StateFlow;

public interface PromotionSelectorViewModel extends PromotionSelectorCallbacks, NotificationHandler {
    StateFlow getState();

    StateFlow getActions();
}
