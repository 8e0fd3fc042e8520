/*
 * Turns each activity resume into a page view report through the given helper. It must be
 * registered with the Application to receive any callbacks, and then it sees every activity.
 */
package com.renmero.mobile.android.common.activity.activitylifecyclecallbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider;

/**
 * Reports the page view of each activity that provides one (PageViewEventProvider), every time it
 * is resumed; the activities themselves report nothing. Other activities are ignored.
 */
public final class AnalyticsCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The helper does the reporting; this class only decides which activities are handed to it.
     */
    private final PageViewEventReporterHelper helper;

    public AnalyticsCallbacks(PageViewEventReporterHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume, not create, is the trigger, so coming back to an activity from another one or
        // from the background reports its page again.
        if (activity instanceof PageViewEventProvider) {
            helper.reportPageView((PageViewEventProvider) activity);
        }
    }

    /**
     * These callbacks stay empty because the interface requires each of them and only resume
     * matters here.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
