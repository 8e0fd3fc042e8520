/*
 * Salesforce push contract: notification lifecycle from NotificationLifecycle plus analytics event
 * tracking and unregistration.
 */
package com.renmero.mobile.android.lib.salesforce.api;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.notification.NotificationLifecycle;

public interface SalesforcePushApi extends NotificationLifecycle {
    void trackAnalyticsEvent(AnalyticsEvent analyticsEvent);

    void unregister();
}
