/*
 * Callbacks for showing messages and for reacting to dialogs, notifications, snackbars, loading,
 * errors and the empty state on the summary screen. SummaryViewModel inherits them alongside the
 * other summary interfaces.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel;

import com.renmero.mobile.android.salt.components.notifications.NotificationStatus;

import java.util.List;

public interface SummaryDialogActions {

    void showMessages(List message);

    void onDialogDismissed();

    void onDialogCancelled();

    void onNotificationAction(NotificationStatus notificationStatus, String buttonId);

    void onRefresh();

    void onSnackbarDismissed();

    void onErrorShown();

    void onLoadingFinished();

    void setLoading(boolean isLoading);

    void onEmptyStateShown();
}
