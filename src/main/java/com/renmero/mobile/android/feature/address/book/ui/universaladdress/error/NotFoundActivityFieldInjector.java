/*
 * Stores the given PageViewTracker in the target activity's pageViewEventReporterHelper field; a
 * null tracker is stored as is.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.error;

import com.renmero.mobile.android.core.analytics.PageViewTracker;

public abstract class NotFoundActivityFieldInjector {

    public static void injectAnalytics(UniversalAddressNotFoundActivity target, PageViewTracker analytics) {
        target.pageViewEventReporterHelper = analytics;
    }
}
