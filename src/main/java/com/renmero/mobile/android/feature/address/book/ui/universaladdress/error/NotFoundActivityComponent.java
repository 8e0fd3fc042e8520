package com.renmero.mobile.android.feature.address.book.ui.universaladdress.error;

/**
 * Implemented by the object generatedComponent() returns; injectActivity calls inject at most once per activity.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface NotFoundActivityComponent {
    void inject(UniversalAddressNotFoundActivity activity);
}
