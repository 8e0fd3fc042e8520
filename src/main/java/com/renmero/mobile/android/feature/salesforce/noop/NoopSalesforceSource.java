/*
 * Stands in for SalesforcePushApi with a class whose constructor takes nothing and whose five
 * overrides return at once, so callers can track events, unregister and report opened, displayed
 * and dismissed states with no effect.
 */
package com.renmero.mobile.android.feature.salesforce.noop;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.lib.salesforce.api.SalesforcePushApi;

import javax.inject.Inject;

/**
 * The push API bound when Salesforce is off: every call is ignored.
 */
public final class NoopSalesforceSource implements SalesforcePushApi {

    @Inject
    public NoopSalesforceSource() {
    }

    @Override
    public void trackAnalyticsEvent(AnalyticsEvent analyticsEvent) {
    }

    @Override
    public void unregister() {
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onDisplayed() {
    }

    @Override
    public void onDismissed() {
    }
}
