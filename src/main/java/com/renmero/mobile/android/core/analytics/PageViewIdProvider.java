/*
 * Contract for turning a page-view event into a UUID, like EventIdProvider but accepting only
 * PageViewEvent.
 */
package com.renmero.mobile.android.core.analytics;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.analytics.events.PageViewEvent;

import java.util.UUID;

public interface PageViewIdProvider {

   UUID createPageViewId(@NonNull PageViewEvent initialEvent);
}
