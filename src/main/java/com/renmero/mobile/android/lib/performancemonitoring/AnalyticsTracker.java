package com.renmero.mobile.android.lib.performancemonitoring;

import android.os.Bundle;

import androidx.fragment.app.w0;

import java.util.Map;

public interface AnalyticsTracker {
    void reportError(String userMessage, String source, Throwable throwable);

    void trackEvent(String name, Map attrs);

    /**
     * Needs a w0 fragment manager and Bundle args as well as the screen name and attribute map.
     */
    void trackFragment(w0 fragmentManager, Bundle args, String name, Map attrs);
}
