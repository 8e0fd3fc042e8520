/*
 * Hilt module that binds the no-op Salesforce source into the graph. asApi exposes
 * NoopSalesforceSource as SalesforcePushApi. asNotificationApi adds that same object to the
 * multibound set of NotificationLifecycle, so anything consuming the set receives it along with
 * any other contributors.
 */
package com.renmero.mobile.android.feature.salesforce.noop;

import com.renmero.mobile.android.core.notification.NotificationLifecycle;
import com.renmero.mobile.android.lib.salesforce.api.SalesforcePushApi;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(SingletonComponent.class)
public final class NoopSalesforceAdapters {
    public static final NoopSalesforceAdapters INSTANCE = new NoopSalesforceAdapters();

    @Provides
    public final SalesforcePushApi asApi(NoopSalesforceSource noopSalesforceSource) {
        return noopSalesforceSource;
    }

    @Provides
    @IntoSet
    public final NotificationLifecycle asNotificationApi(SalesforcePushApi salesforcePushApi) {
        return salesforcePushApi;
    }
}
