/*
 * Marker analytics event with no fields, sent by basket tracking reset.
 */
package com.renmero.mobile.android.feature.basket.analytics.event;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;

public final class BasketScreenOpenedEvent extends AnalyticsEvent {
}
