/*
 * Hilt entry point in FragmentComponent that declares member injection for
 * NotificationsIncentiveBottomSheetDialog.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface DialogInjector {
    void inject(NotificationsIncentiveBottomSheetDialog dialog);
}
