/*
 * Supplies the singleton component with the notification builder and notification channel
 * factories. The module is a class, so its generated factories keep an instance of it. Neither
 * provider is scoped, so each request makes a new factory.
 */
package com.renmero.mobile.android.service.push.internal.pushservice

import com.renmero.mobile.android.lib.remotepush.NotificationBuilderFactory
import com.renmero.mobile.android.lib.remotepush.NotificationChannelFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The factories the push service builds its notifications and notification channels with. */
@Module
@InstallIn(SingletonComponent::class)
class PushServiceModule {

    /**
     * Takes no dependencies and calls the no-argument constructor.
     */
    @Provides
    fun notificationBuilderFactory(): NotificationBuilderFactory = NotificationBuilderFactory()

    @Provides
    fun notificationChannelFactory(): NotificationChannelFactory = NotificationChannelFactory()
}
