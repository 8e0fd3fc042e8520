/*
 * Contributes notification data handlers to a multibound set typed as Function2<*, *, *>, one for
 * deep links and one as a fallback. Both are built on the application context and the same
 * pending-intent factory.
 */
package com.renmero.mobile.android.injection

import android.content.Context
import com.renmero.mobile.android.feature.main.ui.NavigateWithBackStackPendingIntentFactory
import com.renmero.mobile.android.push.DeepLinkNotificationDataHandler
import com.renmero.mobile.android.push.FallbackNotificationDataHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
object PushApiConfigurationModule {

    /**
     * The star-projected Function2 type is the set's key, so every contributor must return exactly
     * this type. Consumers cannot call the handlers without casting to concrete argument types.
     */
    @Provides
    @IntoSet
    fun provideDeepLinkNotificationDataHandler(
        @ApplicationContext context: Context,
        navigateWithBackStackPendingIntentFactory: NavigateWithBackStackPendingIntentFactory
    ): Function2<*, *, *> = DeepLinkNotificationDataHandler(
        context,
        navigateWithBackStackPendingIntentFactory
    )

    @Provides
    @IntoSet
    fun provideFallbackNotificationDataHandler(
        @ApplicationContext context: Context,
        navigateWithBackStackPendingIntentFactory: NavigateWithBackStackPendingIntentFactory
    ): Function2<*, *, *> = FallbackNotificationDataHandler(
        context,
        navigateWithBackStackPendingIntentFactory
    )
}
