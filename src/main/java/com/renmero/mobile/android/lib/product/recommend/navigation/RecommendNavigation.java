/*
 * Immutable route value that bundles a Fragment, a session UUID, a PageId and an
 * AnalyticsProductList. Every instance reports the same RecommendDestination singleton as its
 * destination. The fields are public and are also exposed through getters.
 */
package com.renmero.mobile.android.lib.product.recommend.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.common.navigation.Navigator;

import java.util.UUID;

public final class RecommendNavigation implements Navigator.Route {
    public final Fragment fragmentManager;
    public final UUID sessionId;
    public final PageId pageId;
    public final AnalyticsProductList productList;
    /**
     * The destination is fixed here rather than passed in, so getDestination returns the same
     * singleton for every instance.
     */
    public final Navigator.Destination destination = RecommendDestination.INSTANCE;

    /**
     * The arguments are stored exactly as given with no null checks, so a null passes straight
     * through to the getters.
     */
    public RecommendNavigation(Fragment fragmentManager, UUID sessionId, PageId pageId, AnalyticsProductList productList) {
        this.fragmentManager = fragmentManager;
        this.sessionId = sessionId;
        this.pageId = pageId;
        this.productList = productList;
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator.Route
    public Navigator.Destination getDestination() {
        return this.destination;
    }

    public final AnalyticsProductList getProductList() {
        return this.productList;
    }

    public final Fragment getFragmentManager() {
        return this.fragmentManager;
    }

    public final PageId getPageId() {
        return this.pageId;
    }

    public final UUID getSessionId() {
        return this.sessionId;
    }
}
