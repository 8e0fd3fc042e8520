package com.renmero.mobile.android.feature.settings.analytics;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.feature.settings.analytics.events.SettingsClosedEvent;
import com.renmero.mobile.android.feature.settings.analytics.events.TopTabItemClickedEvent;
import com.renmero.mobile.android.feature.settings.analytics.events.SettingsOpenedEvent;
import com.renmero.mobile.android.feature.settings.ui.DialogItem;

import java.util.UUID;

/**
 * Hands the injected PageViewTracker a listener for each screen action. The listener is a lambda
 * that builds the settings-opened, item-clicked or settings-closed event from a view-group UUID.
 * The event itself is only built when the tracker calls that lambda with an id, not when a track
 * method is called.
 */
public final class SettingsAnalyticsTracker {

    public final PageViewTracker tracker;

    @javax.inject.Inject
    public SettingsAnalyticsTracker(final PageViewTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Static factories keep event construction separate from registration; the lambdas below
     * capture nothing but the id they are given (and, for items, the clicked event).
     */
    public static AnalyticsEvent settingsOpenedEvent(final UUID viewGroupId) {
        return new SettingsOpenedEvent(viewGroupId);
    }

    public static AnalyticsEvent settingsClosedEvent(final UUID viewGroupId) {
        return new SettingsClosedEvent(viewGroupId);
    }

    public static AnalyticsEvent settingsItemEvent(
        final DialogItem.DialogItemEvent.DialogItemEventFirst event,
        final UUID viewGroupId
    ) {
        return new TopTabItemClickedEvent(viewGroupId, event);
    }

    public void trackSettingsOpened() {
        tracker.setEventListener(viewGroupId -> settingsOpenedEvent(viewGroupId));
    }

    public void trackSettingsItem(DialogItem.DialogItemEvent.DialogItemEventFirst event) {
        // The clicked event is captured now and paired with whatever viewGroupId the tracker later
        // supplies.
        tracker.setEventListener(viewGroupId -> settingsItemEvent(event, viewGroupId));
    }

    public void trackSettingsClosed() {
        tracker.setEventListener(viewGroupId -> settingsClosedEvent(viewGroupId));
    }
}
