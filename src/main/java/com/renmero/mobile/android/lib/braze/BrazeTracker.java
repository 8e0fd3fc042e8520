/*
 * Declares the contract for a tracker that adds permission requests, initialization, logout, event
 * tracking and consent revocation to NotificationLifecycle.
 */
package com.renmero.mobile.android.lib.braze;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.notification.NotificationLifecycle;

public interface BrazeTracker extends NotificationLifecycle {

    void requestPermission();

    void initialize();

    void logout();

    boolean isInitialized();

    void track(AnalyticsEvent event);

    void initializeSdk();

    void onConsentRevoked();
}
