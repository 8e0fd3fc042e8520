package com.renmero.mobile.android.feature.notificationsincentive.ui;

/**
 * Single entry point for supplying a dialog's dependencies.
 */
public interface DialogInjector {
    void inject(NotificationsIncentiveBottomSheetDialog dialog);
}
