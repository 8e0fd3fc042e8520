/*
 * Contract for an analytics debugger sink that takes named events with a Bundle, Firebase event
 * objects, a raw list of events and a user id.
 */
package com.renmero.mobile.android.lib.analyticsdebugger;

import android.os.Bundle;

import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsEvent;

import java.util.List;

public interface AnalyticsDebuggerReporter {

    void logEvent(String firebaseLogEventName, Bundle bundle);

    void reportEvent(FirebaseAnalyticsEvent firebaseAnalyticsEvent);

    void setEvents(List list);

    void setUserId(String str);
}
