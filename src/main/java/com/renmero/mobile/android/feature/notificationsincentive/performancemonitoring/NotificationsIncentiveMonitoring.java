/*
 * Supplies performance spans for the notifications incentive under one shared trace name, which
 * SpanId registers once when the class loads. createTrace builds a plain span with that name;
 * createErrorTrace builds one that also carries error attributes made from the given type and
 * throwable.
 */
package com.renmero.mobile.android.feature.notificationsincentive.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

public final class NotificationsIncentiveMonitoring {

	public static final NotificationsIncentiveMonitoring INSTANCE = new NotificationsIncentiveMonitoring();

	public static final String traceName = SpanId.registerSpanId("notifications_incentive");

	public final String getTraceName() {
		return traceName;
	}

	public final SpanReport createTrace() {
		return new SpanReport(traceName, null, null, 6, null);
	}

	public final SpanReport createErrorTrace(String type, Throwable error) {
		return new SpanReport(traceName, null, ErrorAttributes.INSTANCE.buildErrorAttributes(type, error), 2, null);
	}
}
