/*
 * Static factory for the SalesforcePushApi binding: it returns NoopSalesforceSource through
 * NoopSalesforceAdapters.asApi and throws via checkNotNullFromProvides if that returns null.
 */
package com.renmero.mobile.android.feature.salesforce.noop;

import com.renmero.mobile.android.lib.salesforce.api.SalesforcePushApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NoopSalesforceApiModule implements Provider {
    public static SalesforcePushApi provideSalesforceApi(NoopSalesforceSource noopSalesforceSource) {
        return Preconditions.checkNotNullFromProvides(NoopSalesforceAdapters.INSTANCE.asApi(noopSalesforceSource));
    }
}
