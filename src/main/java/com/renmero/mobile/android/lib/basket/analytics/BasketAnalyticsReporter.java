/*
 * Contract for sending labelled basket analytics events and page events tied to a modal trigger.
 */
package com.renmero.mobile.android.lib.basket.analytics;

public interface BasketAnalyticsReporter {
    void trackEventWithLabel(String str, String str2, int i, boolean z, String str3, String str4, int i2, BasketAnalytics basketAnalytics);

    void trackPageEvent(String str, String str2, String str3, String str4, BasketModalTrigger trigger);
}
