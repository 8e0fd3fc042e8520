/*
 * An AnalyticsEvent subtype that adds no fields or behaviour of its own.
 */
package com.renmero.mobile.android.feature.settings.analytics;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;

public final class SettingsScreenEvent extends AnalyticsEvent {}
