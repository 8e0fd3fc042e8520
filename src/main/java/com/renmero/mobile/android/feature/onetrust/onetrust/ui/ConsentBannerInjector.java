package com.renmero.mobile.android.feature.onetrust.onetrust.ui;

/**
 * Implemented by the object generatedComponent() returns; injectActivity casts to this type.
 */
public interface ConsentBannerInjector {
    void inject(ConsentBannerActivity activity);
}
