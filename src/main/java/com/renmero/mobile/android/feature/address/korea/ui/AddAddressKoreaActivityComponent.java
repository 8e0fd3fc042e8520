/*
 * Activity entry point through which AddAddressKoreaActivity receives its injected fields.
 */
package com.renmero.mobile.android.feature.address.korea.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AddAddressKoreaActivityComponent {
    void inject(AddAddressKoreaActivity addAddressKoreaActivity);
}
