/*
 * Concrete AnalyticsEvent subtype that adds no fields or behaviour of its own.
 */
package com.renmero.mobile.android.core.analytics.events;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;

public final class DefaultEvent extends AnalyticsEvent {
}
