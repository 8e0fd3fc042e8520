/*
 * Supplies an AnalyticsReporter built by SalesforceAnalyticsModule.INSTANCE from a SalesforceSDK
 * and a UserConsent. get() takes one of each from the provider fields and passes them to the
 * static proxy, which delegates to the module and rejects a null result.
 */
package com.renmero.mobile.android.analytics.reporters.salesforce;

import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter;
import com.renmero.mobile.android.lib.salesforce.api.SalesforceSDK;
import com.renmero.mobile.android.service.userconsent.api.UserConsent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SalesforceAnalyticsModule_ProvideSalesforceAnalyticsReporterFactory implements Factory<AnalyticsReporter> {
    /**
     * get() reads both provider fields on every call, so both must be assigned first or get()
     * throws NullPointerException.
     */
    public Provider<SalesforceSDK> sdkProvider;
    public Provider<UserConsent> consentProvider;

    @Override
    public AnalyticsReporter get() {
        return proxyProvideSalesforceAnalyticsReporter(sdkProvider.get(), consentProvider.get());

    }
    public static AnalyticsReporter proxyProvideSalesforceAnalyticsReporter(SalesforceSDK sdk, UserConsent consent) {
        // checkNotNullFromProvides throws if the module method returns null, so no caller ever
        // receives a null reporter.
        return Preconditions.checkNotNullFromProvides(SalesforceAnalyticsModule.INSTANCE.provideSalesforceAnalyticsReporter(sdk, consent));
    }
}
