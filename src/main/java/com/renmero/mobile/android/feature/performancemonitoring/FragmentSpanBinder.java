/*
 * Links fragment lifecycles to the injected Reporter. trackFragment attaches a
 * LifecycleSpanObserver that opens and closes a span named by the fragment tag. trackEvent and
 * reportError forward straight to the Reporter's logEvent and fail.
 */
package com.renmero.mobile.android.feature.performancemonitoring;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.lib.performancemonitoring.AnalyticsTracker;
import com.renmero.mobile.android.lib.performancemonitoring.Reporter;

import java.util.Map;

import javax.inject.Inject;

public final class FragmentSpanBinder implements AnalyticsTracker {
    public final Reporter spanTracker;

    @Inject
    public FragmentSpanBinder(Reporter reporter) {
        this.spanTracker = reporter;
    }

    /**
     * Static accessor that the observer uses to reach the reporter.
     */
    public static Reporter getSpanTracker(FragmentSpanBinder binder) {
        return binder.spanTracker;
    }

    @Override
    public void trackFragment(Fragment fragment, Bundle savedInstanceState, String fragmentTag, Map attributes) {
        // A null saved state means the fragment is created fresh rather than restored. Only then
        // does the observer start a span.
        boolean isFirstCreate = savedInstanceState == null;
        fragment.getLifecycle().addObserver(new LifecycleSpanObserver(isFirstCreate, this, fragmentTag, attributes, fragment));
    }

    @Override
    public void trackEvent(String name, Map payload) {
        spanTracker.logEvent(name, payload);
    }

    @Override
    public void reportError(String fragmentTag, String errorAlias, Throwable throwable) {
        spanTracker.fail(fragmentTag, errorAlias, throwable);
    }
}
