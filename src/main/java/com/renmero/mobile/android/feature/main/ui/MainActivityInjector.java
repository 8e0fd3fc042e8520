/*
 * Static setters that each assign one dependency to one MainActivity field and do nothing else:
 * there is no null check and no copy, and a second call replaces the earlier value. Most method
 * and parameter names do not match the field they write, so when tracing a dependency, read the
 * field in the body rather than trusting the setter's name. The fields are written directly, so
 * renaming or retyping one on MainActivity must be matched here.
 */
package com.renmero.mobile.android.feature.main.ui;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.resources.ResourceMapper;
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder;
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController;
import com.renmero.mobile.android.feature.basket.BasketNavigationBundleFactory;
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsNavigationListener;
import com.renmero.mobile.android.feature.cutoff.CutoffMessageProvider;
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler;
import com.renmero.mobile.android.lib.common.performancemonitoring.PerformanceTracer;
import com.renmero.mobile.android.lib.common.uri.UriNavigator;
import com.renmero.mobile.android.lib.notification.NotificationManager2;
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsViewModel;

public abstract class MainActivityInjector {

    /**
     * The field this fills is named for a different concern than notificationHandler, so look up
     * its usages by the field, not by this setter.
     */
    public static void setNotificationHandler(MainActivity instance, NotificationManager2 notificationHandler) {
        instance.adobeNotification = notificationHandler;
    }

    public static void setPerformanceMonitor(MainActivity instance, PerformanceTracer performanceMonitor) {
        instance.appLaunchMetricsHelper = performanceMonitor;
    }

    /**
     * The ContentVisibilityController ends up in backToTopButtonState; code that reads that field
     * gets this controller.
     */
    public static void setToolbarHandler(MainActivity instance, ContentVisibilityController toolbarHandler) {
        instance.backToTopButtonState = toolbarHandler;
    }

    public static void setAdvertisementAction(MainActivity instance, AdvertisementActionHandler advertisementAction) {
        instance.bannerActionHandler = advertisementAction;
    }

    /**
     * Takes a raw MutableStateFlow, so the element type is not checked when the flow is stored in
     * displayBasketOnToolbar.
     */
    public static void setEventFlow(MainActivity instance, kotlinx.coroutines.flow.MutableStateFlow eventFlow) {
        instance.displayBasketOnToolbar = eventFlow;
    }

    public static void setBasketFeature(MainActivity instance, BasketNavigationBundleFactory basketFeature) {
        instance.mainScreenBasketEventMapper = basketFeature;
    }

    public static void setNavigator(MainActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void setRecommendations(MainActivity instance, RecommendProductsViewModel recommendations) {
        instance.recommendButtonState = recommendations;
    }

    public static void setResources(MainActivity instance, ResourceMapper resources) {
        instance.resourceMapper = resources;
    }

    /**
     * The parameter type must stay assignable to tagHistoryListener's declared type, or this
     * assignment stops compiling.
     */
    public static void setBrowseItemsViewer(MainActivity instance, BrowseItemsNavigationListener browseItemsViewer) {
        instance.tagHistoryListener = browseItemsViewer;
    }

    public static void setToolbarState(MainActivity instance, ToolbarWithActionBinder toolbarState) {
        instance.toolbarBinder = toolbarState;
    }

    public static void setUriHandler(MainActivity instance, UriNavigator uriHandler) {
        instance.uriLauncher = uriHandler;
    }

    public static void setCutoffManager(MainActivity instance, CutoffMessageProvider cutoffManager) {
        instance.warnerPresentationMapper = cutoffManager;
    }
}
