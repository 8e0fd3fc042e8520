/*
 * Declares the activity-component entry point that Hilt_AddAddressActivity casts its component to
 * for field injection.
 */
package com.renmero.mobile.android.feature.address.delivery.ui.add;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AddAddressActivityInjector {
    void inject(AddAddressActivity addAddressActivity);
}
