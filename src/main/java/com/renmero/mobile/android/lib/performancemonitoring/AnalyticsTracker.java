package com.renmero.mobile.android.lib.performancemonitoring;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Map;

public interface AnalyticsTracker {
    void reportError(String userMessage, String source, Throwable throwable);

    void trackEvent(String name, Map attrs);

    /**
     * Needs a Fragment fragment manager and Bundle args as well as the screen name and attribute map.
     */
    void trackFragment(Fragment fragmentManager, Bundle args, String name, Map attrs);
}
