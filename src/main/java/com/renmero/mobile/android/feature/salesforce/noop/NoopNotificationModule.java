/*
 * Static factory for the NotificationLifecycle binding: it passes the SalesforcePushApi through
 * NoopSalesforceAdapters.asNotificationApi and throws via checkNotNullFromProvides if the result
 * is null.
 */
package com.renmero.mobile.android.feature.salesforce.noop;

import com.renmero.mobile.android.core.notification.NotificationLifecycle;
import com.renmero.mobile.android.lib.salesforce.api.SalesforcePushApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NoopNotificationModule implements Provider {
    public static NotificationLifecycle provideNotificationApi(SalesforcePushApi salesforcePushApi) {
        return Preconditions.checkNotNullFromProvides(NoopSalesforceAdapters.INSTANCE.asNotificationApi(salesforcePushApi));
    }
}
