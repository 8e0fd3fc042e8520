/*
 * Static setters that write a Navigator, an AnalyticsTracker and an int layout mode straight into
 * a BasketSplitFragment's fields, with the tracker stored in renderPerformanceTracker. Because
 * they assign fields directly, those fields must be visible from this package.
 */
package com.renmero.mobile.android.feature.basket.ui.split;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.performancemonitoring.AnalyticsTracker;

public abstract class BasketSplitFragmentFieldInjector {
    public static void injectNavigator(BasketSplitFragment basketSplitFragment, Navigator navigator) {
        basketSplitFragment.navigator = navigator;
    }

    public static void injectPerformanceMonitor(BasketSplitFragment basketSplitFragment, AnalyticsTracker analyticsTracker) {
        basketSplitFragment.renderPerformanceTracker = analyticsTracker;
    }

    public static void injectLayoutMode(BasketSplitFragment basketSplitFragment, int layoutMode) {
        basketSplitFragment.layoutMode = layoutMode;
    }
}
