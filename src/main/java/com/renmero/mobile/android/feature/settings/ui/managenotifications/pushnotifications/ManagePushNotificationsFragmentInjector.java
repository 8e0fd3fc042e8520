/*
 * Hilt entry point in FragmentComponent: Hilt_ManagePushNotificationsFragment casts its generated
 * component to this interface and calls injectFragment once when attached.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications;

// Injects dependencies into ManagePushNotificationsFragment.
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ManagePushNotificationsFragmentInjector {
   void injectFragment(ManagePushNotificationsFragment fragment);
}
