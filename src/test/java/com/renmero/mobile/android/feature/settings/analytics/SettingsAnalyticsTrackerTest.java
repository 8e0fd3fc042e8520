/*
 * Checks that SettingsAnalyticsTracker reports settings opened, closed and item clicks by
 * registering an event-building listener with its PageViewTracker, not by sending events itself. A
 * recording PageViewTracker keeps the listener it is given. The test invokes that listener with a
 * page view id and compares the event it returns. Each tracking call overwrites the stored
 * listener, so each assertion sees only the most recent one.
 */
package com.renmero.mobile.android.feature.settings.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renmero.mobile.android.core.analytics.PageViewIdRecord;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.core.analytics.events.PageViewEvent;
import com.renmero.mobile.android.feature.settings.analytics.events.SettingsClosedEvent;
import com.renmero.mobile.android.feature.settings.analytics.events.SettingsOpenedEvent;
import com.renmero.mobile.android.feature.settings.analytics.events.TopTabItemClickedEvent;
import com.renmero.mobile.android.feature.settings.ui.DialogItem;

import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import org.junit.Test;

/** The tracker sends nothing itself: the listener it hands over builds the event for a page view. */
public class SettingsAnalyticsTrackerTest {

    /**
     * Every id and flow getter returns null, and setEventListener only stores the listener for the
     * test to call.
     */
    private static final class RecordingTracker implements PageViewTracker {
        /**
         * Raw Function1, so the test can invoke it with a UUID and compare whatever comes back. It
         * is null until the tracker registers one.
         */
        Function1 listener;

        @Override public UUID createPageViewId(PageViewEvent initialEvent) { return null; }
        @Override public UUID getCurrentPageViewId() { return null; }
        @Override public UUID getLastPageViewId() { return null; }
        @Override public Flow<PageViewIdRecord> getEventFlow() { return null; }
        @Override public void setEventListener(Function1 tracker) { listener = tracker; }
    }

    @Test
    public void openedClosedAndItemListenersBuildTheirEventForTheGivenPageView() {
        RecordingTracker pageViews = new RecordingTracker();
        SettingsAnalyticsTracker tracker = new SettingsAnalyticsTracker(pageViews);
        UUID pageView = UUID.randomUUID();
        // Constructing the tracker registers no listener.
        assertNull(pageViews.listener);

        tracker.trackSettingsOpened();
        // A random id shows that the listener puts the page view id it is given into the event.
        assertEquals(new SettingsOpenedEvent(pageView), pageViews.listener.invoke(pageView));

        tracker.trackSettingsClosed();
        assertEquals(new SettingsClosedEvent(pageView), pageViews.listener.invoke(pageView));

        DialogItem.DialogItemEvent.TopTabRow row = new DialogItem.DialogItemEvent.TopTabRow("7", "Offers", null, null, true);
        tracker.trackSettingsItem(row);
        // The clicked row goes into TopTabItemClickedEvent unchanged, together with the page view
        // id.
        assertEquals(new TopTabItemClickedEvent(pageView, row), pageViews.listener.invoke(pageView));
    }
}
