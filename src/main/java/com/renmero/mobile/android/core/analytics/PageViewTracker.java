/*
 * Tracks page-view identities: it creates a UUID per page-view event, exposes current and last IDs
 * that may each be null, publishes records as a Kotlin Flow, and accepts an optional listener
 * mapping a UUID to an event.
 */
package com.renmero.mobile.android.core.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.core.analytics.events.PageViewEvent;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

public interface PageViewTracker {

   UUID createPageViewId(@NonNull PageViewEvent initialEvent);

   @Nullable
   UUID getCurrentPageViewId();

   @Nullable
   UUID getLastPageViewId();

   @NonNull
   kotlinx.coroutines.flow.Flow<PageViewIdRecord> getEventFlow();

   void setEventListener(@Nullable Function1<? super UUID, ? extends AnalyticsEvent> tracker);
}
