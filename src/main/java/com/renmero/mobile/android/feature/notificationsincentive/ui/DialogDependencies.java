/*
 * Static helpers that each assign one field of a NotificationsIncentiveBottomSheetDialog directly:
 * guard and navigator.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public abstract class DialogDependencies {
    public static void injectGuard(NotificationsIncentiveBottomSheetDialog dialog, NotificationsIncentiveGuard guard) {
        dialog.guard = guard;
    }

    public static void injectNavigator(NotificationsIncentiveBottomSheetDialog dialog, Navigator navigator) {
        dialog.navigator = navigator;
    }
}
