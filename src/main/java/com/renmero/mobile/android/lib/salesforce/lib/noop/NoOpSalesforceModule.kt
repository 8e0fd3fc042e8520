/*
 * Hilt module that binds NoOpSalesforceSDKImpl to both SalesforceSDK and CustomerUpdateListener in
 * the singleton component, so callers asking for either get the no-op implementation.
 */
package com.renmero.mobile.android.lib.salesforce.lib.noop

import com.renmero.mobile.android.core.notification.CustomerUpdateListener
import com.renmero.mobile.android.lib.salesforce.api.SalesforceSDK
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object NoOpSalesforceModule {
    @Provides
    fun provideSalesforceSDK(noOpSalesforceSDKImpl: NoOpSalesforceSDKImpl): SalesforceSDK = noOpSalesforceSDKImpl

    /**
     * The provider is unscoped, so whether both bindings share one object depends on
     * NoOpSalesforceSDKImpl's own scope.
     */
    @Provides
    fun provideCustomerUpdateListener(noOpSalesforceSDKImpl: NoOpSalesforceSDKImpl): CustomerUpdateListener = noOpSalesforceSDKImpl
}
