package com.renmero.mobile.android.core.analytics.reporters.facebook;

/**
 * Turns a name provider into a FacebookEvent; only the event name is supplied.
 */
public interface FacebookEventMapper {
    /**
     * Builds a {@link FacebookEvent} based on the {@link FacebookEventNameProvider} instance.
     *
     * @param eventProvider provides the name of the Facebook event
     *
     * @return a new {@link FacebookEvent} instance
     */
    FacebookEvent mapEvent(FacebookEventNameProvider eventProvider);
}
