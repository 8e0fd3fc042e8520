package com.renmero.mobile.android.core.analytics.reporters.contentexperience;

/**
 * Interface for the Content Experience analytics event.
 */
public interface ContentExperienceEventSource {
    /**
     * Get a {@link ContentExperienceEvents} instance.
     */
    ContentExperienceEvent getEvents();
}
