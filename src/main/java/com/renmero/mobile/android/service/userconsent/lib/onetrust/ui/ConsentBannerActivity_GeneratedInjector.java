/*
 * Installed in the activity component so that the component implements inject.
 * Hilt_ConsentBannerActivity reaches inject by casting its generated component to this interface.
 */
package com.renmero.mobile.android.service.userconsent.lib.onetrust.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ConsentBannerActivity.class
)
@GeneratedEntryPoint
public interface ConsentBannerActivity_GeneratedInjector {
    void inject(ConsentBannerActivity consentBannerActivity);
}
