/*
 * Declares a callback that receives one AnalyticsEvent to track.
 */
package com.renmero.mobile.android.lib.mmp;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;

public interface AnalyticsEventHandler {

	void trackEvent(AnalyticsEvent event);
}
