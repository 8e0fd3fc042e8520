/*
 * Hilt entry point in FragmentComponent. Hilt_ManageAllNotificationsFragment.injectOnce casts the
 * component to this type and calls inject with the fragment.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ManageAllNotificationsFragmentInjector {

    void inject(ManageAllNotificationsFragment manageAllNotificationsFragment);
}
