/*
 * Chooses which NotificationManager2 to build: when the ADOBE_CAMPAIGN_CLASSIC flag is enabled the
 * classic provider is asked, otherwise the default one. Only the chosen provider's get is called,
 * so the other implementation is not created here.
 */
package com.renmero.mobile.android.feature.notification.adobe

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.notification.NotificationManager2
import javax.inject.Provider

abstract class AdobeNotificationFactory {

    companion object {
        fun createAdobeNotification(
            featureFlags: IsFeatureEnabledUseCase,
            defaultProvider: Provider<out NotificationManager2>,
            classicProvider: Provider<out NotificationManager2>,
        ): NotificationManager2 =
            if (featureFlags.isEnabled(FeatureFlag.ADOBE_CAMPAIGN_CLASSIC)) classicProvider.get()
            else defaultProvider.get()
    }
}
