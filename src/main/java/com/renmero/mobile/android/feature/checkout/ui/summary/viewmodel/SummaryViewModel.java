/*
 * Joins the state flows, view actions, dialog actions, interactions and notification handling into
 * one type that adds no members of its own.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel;

import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;

public interface SummaryViewModel extends SummaryStateFlows, SummaryViewActions, SummaryDialogActions, SummaryInteractions, NotificationHandler {
}
