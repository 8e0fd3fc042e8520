package com.renmero.mobile.android.feature.onetrust.onetrust.ui;

/**
 * Implemented by the object generatedComponent() returns; injectActivity casts to this type.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ConsentBannerInjector {
    void inject(ConsentBannerActivity activity);
}
