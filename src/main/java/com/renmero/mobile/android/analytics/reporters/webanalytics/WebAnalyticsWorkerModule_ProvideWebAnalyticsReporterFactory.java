/*
 * Supplies the web analytics AnalyticsReporter made by
 * WebAnalyticsWorkerModule.INSTANCE.provideWebAnalyticsReporter from nine dependencies: the event
 * DAO, schedulers, Gson, preference store, server settings, task builder, user consent, reporter
 * services and a Map. get() reads one value from each provider field and forwards them to the
 * static proxy, which rejects a null reporter.
 */
package com.renmero.mobile.android.analytics.reporters.webanalytics;

import com.google.gson.Gson;
import com.renmero.mobile.android.analytics.AnalyticsTaskBuilder;
import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.core.webservices.server.ServerSettings;
import com.renmero.mobile.android.service.analytics.database.dao.EventDao;
import com.renmero.mobile.android.service.analytics.reporters.web.WebReporterServices;
import com.renmero.mobile.android.service.userconsent.api.UserConsent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebAnalyticsWorkerModule_ProvideWebAnalyticsReporterFactory implements Factory<AnalyticsReporter> {
    public Provider<EventDao> daoProvider;

    public Provider<AppSchedulers> schedulersProvider;

    public Provider<Gson> gsonProvider;

    public Provider<PreferenceStore> preferenceStoreProvider;

    public Provider<ServerSettings> serverSettingsProvider;

    public Provider<AnalyticsTaskBuilder> taskBuilderProvider;

    public Provider<UserConsent> consentProvider;

    public Provider<WebReporterServices> servicesProvider;

    /**
     * Raw Map provider; its value reaches the module as the mapper argument, and nothing here
     * checks its key or value types.
     */
    public Provider<Map> mapProvider;

    @Override
    public AnalyticsReporter get() {
        // Java evaluates the arguments left to right, so the providers are queried in this order;
        // any unset field fails with NullPointerException before the module is called.
        return proxyProvideWebAnalyticsReporter(daoProvider.get(), schedulersProvider.get(), gsonProvider.get(), preferenceStoreProvider.get(), serverSettingsProvider.get(), taskBuilderProvider.get(), consentProvider.get(), servicesProvider.get(), mapProvider.get());

    }
    /**
     * Lets a caller that already holds all nine values build the reporter without the provider
     * fields; the argument order must match the module method's parameters.
     */
    public static AnalyticsReporter proxyProvideWebAnalyticsReporter(EventDao dao, AppSchedulers schedulers, Gson gson, PreferenceStore preferenceStore, ServerSettings serverSettings, AnalyticsTaskBuilder taskBuilder, UserConsent consent, WebReporterServices services, Map mapper) {
        return Preconditions.checkNotNullFromProvides(WebAnalyticsWorkerModule.INSTANCE.provideWebAnalyticsReporter(dao, schedulers, gson, preferenceStore, serverSettings, taskBuilder, consent, services, mapper));
    }
}
