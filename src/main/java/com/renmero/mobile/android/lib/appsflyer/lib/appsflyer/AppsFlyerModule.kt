/*
 * Makes the AppsFlyer logger implementation available wherever the interface is injected, in the
 * singleton component.
 */
package com.renmero.mobile.android.lib.appsflyer.lib.appsflyer

import com.renmero.mobile.android.lib.appsflyer.api.AppsFlyerLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AppsFlyerModule {
    @Provides
    fun bindAppsFlyerLogger(appsFlyer: AppsFlyerLoggerImpl): AppsFlyerLogger = appsFlyer
}
