/*
 * Declares the callbacks raised by the browse items screen: category, product and promotion
 * clicks, refresh, retry, empty state and scroll-to-end. It also inherits the shop-in-shop,
 * advertisement and sort-and-filter callback sets, so one implementation serves all of them.
 */
package com.renmero.mobile.android.feature.browse.ui.items;

import com.renmero.mobile.android.core.common.domain.model.browse.EventCategory;
import com.renmero.mobile.android.core.common.domain.model.product.Cluster;
import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks;
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterCallbacks;
import com.renmero.mobile.android.lib.promotion.domain.Promotion;
import com.renmero.mobile.android.lib.shopinshop.util.ShopInShopCallbacks;

public interface BrowseItemsListener extends ShopInShopCallbacks, AdvertisementCallbacks, SortAndFilterCallbacks {
    void onBrowseClick();

    void onCategoriesRefresh();

    void onContentBlockClick();

    void onCategoryClick(String name, EventCategory category);

    /**
     * Unlike onCategoryClick, this variant carries an int index as well as a String position.
     */
    void onCategoryClickAt(String position, EventCategory category, int index);

    void onEmptyStateShown();

    void onErrorRetry();

    void onProductClick(Cluster.Tag query);

    void onRefreshRequested();

    void onScrollToEnd();

    void onPromotionClick(String topCategoryName, Promotion promotion);
}
