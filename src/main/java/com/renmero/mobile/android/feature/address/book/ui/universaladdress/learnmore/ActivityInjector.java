/*
 * Declares the Hilt entry point, installed in the activity component, that injects
 * UniversalAddressLearnMoreActivity's members.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ActivityInjector {
    void inject(UniversalAddressLearnMoreActivity activity);
}
