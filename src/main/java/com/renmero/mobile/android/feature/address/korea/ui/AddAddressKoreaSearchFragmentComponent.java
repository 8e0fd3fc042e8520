/*
 * Fragment entry point through which AddAddressKoreaSearchFragment receives its injected fields.
 */
package com.renmero.mobile.android.feature.address.korea.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AddAddressKoreaSearchFragmentComponent {
    void inject(AddAddressKoreaSearchFragment addAddressKoreaSearchFragment);
}
