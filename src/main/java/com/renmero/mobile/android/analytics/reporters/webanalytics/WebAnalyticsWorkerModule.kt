/*
 * Adds two reporters to the multibound set of AnalyticsReporter: the injected
 * FacebookAnalyticsReporter unchanged, and a WebAnalyticsReporter built from its dependencies.
 * Like the Salesforce module, it is exempt from Hilt's install check, so a component or another
 * module must include it.
 */
package com.renmero.mobile.android.analytics.reporters.webanalytics

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.Gson
import com.renmero.mobile.android.analytics.AnalyticsTaskBuilder
import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.analytics.reporters.facebook.FacebookAnalyticsReporter
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.core.webservices.server.ServerSettings
import com.renmero.mobile.android.service.analytics.WebAnalyticsMapper
import com.renmero.mobile.android.service.analytics.database.dao.EventDao
import com.renmero.mobile.android.service.analytics.reporters.web.WebReporterServices
import com.renmero.mobile.android.service.userconsent.api.UserConsent
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import dagger.multibindings.IntoSet

@Module
@DisableInstallInCheck
@StabilityInferred(parameters = 1)
object WebAnalyticsWorkerModule {

    @Provides
    @IntoSet
    fun bindFacebookReporter(facebookReporter: FacebookAnalyticsReporter): AnalyticsReporter = facebookReporter

    @Provides
    @IntoSet
    fun provideWebAnalyticsReporter(
        eventDao: EventDao,
        appSchedulers: AppSchedulers,
        gson: Gson,
        preferenceStore: PreferenceStore,
        serverSettings: ServerSettings,
        analyticsTaskBuilder: AnalyticsTaskBuilder,
        userConsent: UserConsent,
        services: WebReporterServices,
        webAnalyticsMappers: Map<Class<*>, @JvmSuppressWildcards WebAnalyticsMapper>,
    ): AnalyticsReporter = WebAnalyticsReporter(
        eventDao,
        appSchedulers,
        gson,
        preferenceStore,
        serverSettings,
        analyticsTaskBuilder,
        webAnalyticsMappers,
        services,
        userConsent,
    )
}
