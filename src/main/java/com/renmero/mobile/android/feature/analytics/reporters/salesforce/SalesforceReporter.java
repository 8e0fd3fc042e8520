/*
 * Sends each analytics event to the Salesforce push API only while the consent manager's isAllowed
 * check passes; otherwise the event is dropped after a verbose log line.
 */
package com.renmero.mobile.android.feature.analytics.reporters.salesforce;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.feature.analytics.reporters.AnalyticsReporter;
import com.renmero.mobile.android.feature.analytics.reporters.EventHolder;
import com.renmero.mobile.android.lib.salesforce.api.SalesforcePushApi;
import com.renmero.mobile.android.lib.userconsent.ConsentManager;

public final class SalesforceReporter implements AnalyticsReporter {
    public final SalesforcePushApi salesforceApi;
    public final ConsentManager consent;

    public SalesforceReporter(@NonNull SalesforcePushApi salesforceApi,
                              @NonNull ConsentManager consent) {
        this.salesforceApi = salesforceApi;
        this.consent = consent;
    }

    @Override
    public void report(@NonNull EventHolder eventHolder) {
        AnalyticsEvent event = eventHolder.getEvent();
        // This check uses isAllowed, while MmpReporter uses isAccepted. It runs for every event,
        // and a refused event is never sent later.
        if (!consent.isAllowed()) {
            timber.log.Timber.Forest.v("Report-SalesforceAnalytic: --no consent--");
            return;
        }
        salesforceApi.trackAnalyticsEvent(event);
    }
}
