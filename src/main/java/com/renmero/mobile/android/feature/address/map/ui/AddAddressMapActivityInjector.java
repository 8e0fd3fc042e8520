/*
 * Hilt entry point in ActivityComponent whose single method injects an AddAddressMapActivity's
 * members.
 */
package com.renmero.mobile.android.feature.address.map.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AddAddressMapActivityInjector {
    void injectActivity(AddAddressMapActivity activity);
}
