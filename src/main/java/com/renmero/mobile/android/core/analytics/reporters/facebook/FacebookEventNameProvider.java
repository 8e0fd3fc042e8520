package com.renmero.mobile.android.core.analytics.reporters.facebook;

/**
 * Interface for providing the name of a Facebook event.
 */
public interface FacebookEventNameProvider {
    /**
     * Supplies the name from which the Facebook mapper builds an event.
     */
    String getEventName();
}
