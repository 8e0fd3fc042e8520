/*
 * Single-method contract that takes an analytics event and returns a UUID for it.
 */
package com.renmero.mobile.android.core.analytics;

import androidx.annotation.NonNull;

import java.util.UUID;

public interface EventIdProvider {

   UUID createEventId(@NonNull AnalyticsEvent initialEvent);
}
