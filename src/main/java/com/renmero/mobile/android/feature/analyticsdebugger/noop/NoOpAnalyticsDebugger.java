/*
 * Implements the analytics debugger reporter with four methods that all ignore their arguments, so
 * no events, event lists or user ids are recorded.
 */
package com.renmero.mobile.android.feature.analyticsdebugger.noop;

import android.os.Bundle;

import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsEvent;
import com.renmero.mobile.android.lib.analyticsdebugger.AnalyticsDebuggerReporter;

import java.util.List;

public final class NoOpAnalyticsDebugger implements AnalyticsDebuggerReporter {
    @Override
    public void logEvent(String event, Bundle params) {
    }

    @Override
    public void reportEvent(FirebaseAnalyticsEvent event) {
    }

    @Override
    public void setEvents(List events) {
    }

    @Override
    public void setUserId(String id) {
    }
}
