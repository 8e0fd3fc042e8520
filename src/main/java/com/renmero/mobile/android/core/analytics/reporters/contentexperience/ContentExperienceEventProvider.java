package com.renmero.mobile.android.core.analytics.reporters.contentexperience;

import com.renmero.mobile.android.core.analytics.events.ClickEvent;

/**
 * Interface for a Content Experience event.
 */
public interface ContentExperienceEventProvider {
    /**
     * Returns the ClickEvent that this Content Experience event reports.
     */
    ClickEvent getEvent();
}
