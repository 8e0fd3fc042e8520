/*
 * Builds a new SalesforceAnalyticsReporter from a SalesforceSDK and a UserConsent taken from the
 * provider fields, which must be set before get() runs.
 */
package com.renmero.mobile.android.analytics.reporters.salesforce;

import com.renmero.mobile.android.lib.salesforce.api.SalesforceSDK;
import com.renmero.mobile.android.service.userconsent.api.UserConsent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SalesforceAnalyticsReporter_Factory implements Factory<SalesforceAnalyticsReporter> {
    public Provider<SalesforceSDK> sdkProvider;
    public Provider<UserConsent> consentProvider;

    @Override
    public SalesforceAnalyticsReporter get() {
        // Nothing is cached, so each call queries both providers again and returns a new reporter.
        return create(sdkProvider.get(), consentProvider.get());

    }
    public static SalesforceAnalyticsReporter create(SalesforceSDK sdk, UserConsent consent) {
        return new SalesforceAnalyticsReporter(sdk, consent);
    }
}
