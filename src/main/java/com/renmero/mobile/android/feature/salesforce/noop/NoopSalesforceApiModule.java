package com.renmero.mobile.android.feature.salesforce.noop;

import com.renmero.mobile.android.lib.salesforce.api.SalesforcePushApi;

import dagger.internal.e;
import dagger.internal.f;

public abstract class NoopSalesforceApiModule implements f {
    /**
     * Binds the push API to the no-op source through the shared adapter singleton.
     */
    public static SalesforcePushApi provideSalesforceApi(NoopSalesforceSource noopSalesforceSource) {
        return (SalesforcePushApi) e.c(NoopSalesforceAdapters.INSTANCE.asApi(noopSalesforceSource));
    }
}
