/*
 * Listens to chat SDK events and turns session start and session end into analytics page events.
 * On each of these two events it gives the page view tracker a factory for the matching event. The
 * tracker builds the event from a UUID when it calls that factory. Null event types and all other
 * event types are ignored.
 */
package com.renmero.mobile.android.feature.ccai.analytics;

import co.lorbemex.android.UjetEventListener;
import co.lorbemex.android.UjetEventType;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.HashMap;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CcaiEventListener implements UjetEventListener {

    @NotNull
    public final PageViewTracker analytics;

    public final void onSessionStarted() {
        // A method reference is handed over rather than a built event, so the page event exists
        // only once the tracker invokes it with an id.
        this.analytics.setEventListener(CcaiEventListener::sessionStartedEvent);
    }

    public final void onSessionEnded() {
        this.analytics.setEventListener(CcaiEventListener::sessionEndedEvent);
    }

    @Override
    public void onEvent(@Nullable UjetEventType eventType, @Nullable HashMap data) {
        if (eventType == null) {
            return;
        }
        // The switch has no default, so any other event type leaves the tracker's listener as it
        // was.
        switch (eventType) {
            case SessionCreated:
                this.onSessionStarted();
                break;
            case SessionEnded:
                this.onSessionEnded();
                break;
        }
    }

    @NotNull
    public static AnalyticsEvent sessionStartedEvent(@NotNull UUID id) {
        // The page event has a fixed type key, a description and an empty list of extra data.
        return new PageEvent(id,
                new PageEvent.Type("CHAT_WITH_US_SESSION_STARTED",
                        "The user clicked on the chat with us option to start session"), kotlin.collections.CollectionsKt.emptyList());
    }

    @NotNull
    public static AnalyticsEvent sessionEndedEvent(@NotNull UUID id) {
        return new PageEvent(id,
                new PageEvent.Type("CHAT_WITH_US_SESSION_ENDED",
                        "The user clicked on end chat to end the session"), kotlin.collections.CollectionsKt.emptyList());
    }

    @javax.inject.Inject
    public CcaiEventListener(@NotNull PageViewTracker analytics) {
        this.analytics = analytics;
    }
}
