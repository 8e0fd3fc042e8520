/*
 * Carries what the alternatives screen is opened with, as a Navigator.Route. That is the product,
 * its PageId and analytics product list, a booked slot, a source name, an editable flag and the
 * FragmentManager. Every field is public final and set once in the constructor, so an instance
 * never changes after creation, and each getter returns its field directly.
 */
package com.renmero.mobile.android.lib.product.alternatives.navigation;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class AlternativesArgs implements Navigator.Route {
    public final BookedSlot bookedSlot;
    public final boolean editable;
    public final FragmentManager fragmentManager;
    /**
     * Always AlternativesTarget.INSTANCE, returned by getDestination, so every instance resolves
     * to the same destination.
     */
    public final Navigator.Destination navigationTarget;
    public final PageId pageId;
    public final ProductItem product;
    public final AnalyticsProductList productList;
    public final String sourceName;

    /**
     * Arguments are stored as given: analyticsProductList lands in productList and the rest keep
     * their names. None is checked for null.
     */
    public AlternativesArgs(FragmentManager fragmentManager, ProductItem product, PageId pageId, AnalyticsProductList analyticsProductList, BookedSlot bookedSlot, String sourceName, boolean editable) {
        this.fragmentManager = fragmentManager;
        this.product = product;
        this.pageId = pageId;
        this.productList = analyticsProductList;
        this.bookedSlot = bookedSlot;
        this.sourceName = sourceName;
        this.editable = editable;
        this.navigationTarget = AlternativesTarget.INSTANCE;
    }

    @Override
    public Navigator.Destination getDestination() {
        return this.navigationTarget;
    }

    public final BookedSlot getBookedSlot() {
        return this.bookedSlot;
    }

    public final boolean getEditable() {
        return this.editable;
    }

    public final FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    public final PageId getPageId() {
        return this.pageId;
    }

    public final ProductItem getProduct() {
        return this.product;
    }

    public final AnalyticsProductList getProductList() {
        return this.productList;
    }

    public final String getSourceName() {
        return this.sourceName;
    }
}
