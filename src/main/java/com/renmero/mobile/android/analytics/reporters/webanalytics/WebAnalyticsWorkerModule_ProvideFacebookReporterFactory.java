/*
 * Exposes a FacebookAnalyticsReporter as a plain AnalyticsReporter. get() takes the reporter from
 * its provider and passes it through WebAnalyticsWorkerModule.INSTANCE.bindFacebookReporter.
 */
package com.renmero.mobile.android.analytics.reporters.webanalytics;

import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter;
import com.renmero.mobile.android.analytics.reporters.facebook.FacebookAnalyticsReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebAnalyticsWorkerModule_ProvideFacebookReporterFactory implements Factory<AnalyticsReporter> {
    public Provider<FacebookAnalyticsReporter> facebookReporterProvider;

    @Override
    public AnalyticsReporter get() {
        return proxyProvideFacebookReporter(facebookReporterProvider.get());

    }
    public static AnalyticsReporter proxyProvideFacebookReporter(FacebookAnalyticsReporter facebookReporter) {
        // The module's bind method decides which object is returned; if it returns null,
        // checkNotNullFromProvides throws instead of passing null on.
        return Preconditions.checkNotNullFromProvides(WebAnalyticsWorkerModule.INSTANCE.bindFacebookReporter(facebookReporter));
    }
}
