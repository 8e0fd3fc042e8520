package com.renmero.mobile.android.analytics.di;

import com.renmero.mobile.android.analytics.MultipleReporterAnalyticsManager;
import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter;
import com.renmero.mobile.android.analytics.reporters.appsflyer.AppsFlyerAnalyticsReporter;
import com.renmero.mobile.android.analytics.reporters.salesforce.SalesforceAnalyticsModule;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.reporters.appsflyer.AppsFlyerReporterService;
import com.renmero.mobile.android.service.analytics.reporters.appsflyer.AppsFlyerReporterServiceImp;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoSet;

/**
 * The analytics manager and its reporters (AnalyticsModule, which built the manager, stays out: left-out.txt).
 * The Salesforce and AppsFlyer reporters join the set; the Facebook one (no FacebookLogger implementation in the tree)
 * and the experiment one (its logger's EncryptedPreferenceStore has none either) cannot.
 */
@Module(includes = SalesforceAnalyticsModule.class)
@InstallIn(SingletonComponent.class)
public abstract class AnalyticsManagerBindModule {
    @Binds
    abstract AnalyticsManager bindAnalyticsManager(MultipleReporterAnalyticsManager impl);

    @Binds
    @IntoSet
    abstract AnalyticsReporter bindAppsFlyerReporter(AppsFlyerAnalyticsReporter impl);

    @Binds
    abstract AppsFlyerReporterService bindAppsFlyerReporterService(AppsFlyerReporterServiceImp impl);
}
