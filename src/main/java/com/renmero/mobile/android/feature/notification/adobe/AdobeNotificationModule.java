/*
 * Dagger module in the singleton component that binds NotificationManager2 by delegating to
 * AdobeNotificationFactory. It passes Providers, so neither notifier is built unless the factory
 * calls get on its Provider. checkNotNullFromProvides throws if the factory returns null.
 */
package com.renmero.mobile.android.feature.notification.adobe;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.notification.NotificationManager2;


@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public abstract class AdobeNotificationModule {
    @dagger.Provides
    public static NotificationManager2 provideNotifier(IsFeatureEnabledUseCase isAdobeMessagingEnabledUseCase, javax.inject.Provider<AdobeMessagingNotifier> messagingNotifierProvider, javax.inject.Provider<AdobeLegacyNotifier> legacyNotifierProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AdobeNotificationFactory.Companion.createAdobeNotification(isAdobeMessagingEnabledUseCase, messagingNotifierProvider, legacyNotifierProvider));
    }
}
