/*
 * Single entry point for showing shopping-list UI for one product, given the FragmentManager to
 * show through, the ProductItem, its analytics list data and a list UUID.
 */
package com.renmero.mobile.android.lib.shoppinglists;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;

import java.util.UUID;

public interface ShoppingListsNavigator {
    void show(FragmentManager fragmentManager, ProductItem productItem, AnalyticsProductListData analyticsData, UUID listId);
}
