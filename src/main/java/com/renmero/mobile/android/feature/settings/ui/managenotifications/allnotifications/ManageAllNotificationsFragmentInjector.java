package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications;

/**
 * injectOnce casts the generated component to this type.
 */
public interface ManageAllNotificationsFragmentInjector {

    void inject(ManageAllNotificationsFragment manageAllNotificationsFragment);
}
