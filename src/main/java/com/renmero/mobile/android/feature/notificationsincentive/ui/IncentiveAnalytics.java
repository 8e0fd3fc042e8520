/*
 * Builds analytics PageEvent objects for the three incentive buttons: close, manage notifications
 * and maybe later. Each method takes the page's UUID and a source string and rejects a null for
 * either through getClass(). It then returns a new PageEvent with a fixed type key, a human
 * description and one SOURCE attribute set to source. The methods keep no state, so INSTANCE can
 * serve every caller.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class IncentiveAnalytics {
    public static final IncentiveAnalytics INSTANCE = new IncentiveAnalytics();

    public IncentiveAnalytics() {

    }

    public final PageEvent closeButtonClickedEvent(UUID pageID, String source) {
        // getClass() throws NullPointerException for a null pageID before any event is built.
        pageID.getClass();
        source.getClass();
        PageEvent type = new PageEvent(pageID, new PageEvent.Type("PUSH_INCENTIVE_CLOSE_BUTTON_CLICKED", "User clicked the X button to close the incentive"), CollectionsKt.listOf(new PageEvent.PageAttribute("SOURCE", source)));
        return type;
    }

    public final PageEvent manageButtonClickedEvent(UUID pageID, String source) {
        pageID.getClass();
        source.getClass();
        PageEvent type = new PageEvent(pageID, new PageEvent.Type("PUSH_INCENTIVE_MANAGE_NOTIFICATIONS_BUTTON_CLICKED", "User clicked the manage notifications button"), CollectionsKt.listOf(new PageEvent.PageAttribute("SOURCE", source)));
        return type;
    }

    public final PageEvent maybeLaterClickedEvent(UUID pageID, String source) {
        pageID.getClass();
        source.getClass();
        PageEvent type = new PageEvent(pageID, new PageEvent.Type("PUSH_INCENTIVE_MAYBE_LATER_BUTTON_CLICKED", "User clicked maybe later button"), CollectionsKt.listOf(new PageEvent.PageAttribute("SOURCE", source)));
        return type;
    }
}
