/*
 * Registers a SalesforceAnalyticsReporter, built from the injected SalesforceSDK and UserConsent,
 * as one entry in the multibound set of AnalyticsReporter. Because of @DisableInstallInCheck, Hilt
 * does not install this module itself, so a component or another module must include it.
 */
package com.renmero.mobile.android.analytics.reporters.salesforce

import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.lib.salesforce.api.SalesforceSDK
import com.renmero.mobile.android.service.userconsent.api.UserConsent
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import dagger.multibindings.IntoSet

@Module
@DisableInstallInCheck
object SalesforceAnalyticsModule {

    @Provides
    @IntoSet
    fun provideSalesforceAnalyticsReporter(
        salesforceSDK: SalesforceSDK,
        userConsent: UserConsent,
    ): AnalyticsReporter = SalesforceAnalyticsReporter(salesforceSDK, userConsent)
}
