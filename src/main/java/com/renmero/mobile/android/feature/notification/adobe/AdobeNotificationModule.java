package com.renmero.mobile.android.feature.notification.adobe;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.notification.NotificationManager2;

import dagger.internal.Provider;

public abstract class AdobeNotificationModule implements Provider {
    /**
     * The feature flag use case and both notifier providers go to AdobeNotificationFactory, and
     * that factory decides which NotificationManager2 comes back.
     */
    public static NotificationManager2 provideNotifier(IsFeatureEnabledUseCase isAdobeMessagingEnabledUseCase, javax.inject.Provider<AdobeMessagingNotifier> messagingNotifierProvider, javax.inject.Provider<AdobeLegacyNotifier> legacyNotifierProvider) {
        return (NotificationManager2) dagger.internal.Preconditions.checkNotNullFromProvides(AdobeNotificationFactory.Companion.createAdobeNotification(isAdobeMessagingEnabledUseCase, messagingNotifierProvider, legacyNotifierProvider));
    }
}
