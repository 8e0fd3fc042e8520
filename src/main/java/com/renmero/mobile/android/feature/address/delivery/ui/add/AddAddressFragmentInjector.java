/*
 * Declares the fragment-component entry point that Hilt_AddAddressFragment casts its component to
 * for field injection.
 */
package com.renmero.mobile.android.feature.address.delivery.ui.add;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AddAddressFragmentInjector {
    void inject(AddAddressFragment addAddressFragment);
}
