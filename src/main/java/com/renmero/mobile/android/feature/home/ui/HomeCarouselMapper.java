/*
 * Supplies display values for home carousels and product filter tabs from application resources.
 * The item spacing is read once at construction, and a fixed list of four filter tab configs is
 * kept. From these it builds the tabs for a set of available filter names, resolves category image
 * URLs through UrlBuilder, computes how many carousel items fit across the screen, and delegates
 * order-card labels to OrderHistoryUiMapper. Resource reads other than the spacing happen on each
 * call.
 */
package com.renmero.mobile.android.feature.home.ui;

import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;
import android.content.Context;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.browse.Category;
import com.renmero.mobile.android.core.util.GridSpanCalculator;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.lib.order.history.ui.mapper.OrderHistoryUiMapper;
import com.renmero.mobile.android.lib.order.history.ui.model.OrderCardState;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.RangesKt;

public final class HomeCarouselMapper {
    public static final int TAB_SIZE;
    public final Context context;
    public final UrlBuilder networkConfig;
    public final OrderHistoryUiMapper mapper;
    /**
     * Read in pixels once in the constructor and reused by every calculateItemWidth call.
     */
    public final int itemSpacing;
    public final List<HomeProductsFilterConfig> tabs;

    static {
        TAB_SIZE = 8;
    }

    @Inject
    public HomeCarouselMapper(@ApplicationContext Context context, UrlBuilder urlBuilder, OrderHistoryUiMapper orderHistoryUiMapper) {
        context.getClass();
        urlBuilder.getClass();
        orderHistoryUiMapper.getClass();
        this.context = context;
        this.networkConfig = urlBuilder;
        this.mapper = orderHistoryUiMapper;
        this.itemSpacing = context.getResources().getDimensionPixelSize(DimenIds.itemSpacing);
        // The order here is the order of the tabs that buildTabs returns. Only the ALL entry sets
        // alwaysInclude, so it is the one tab that never depends on the available filter names.
        this.tabs = kotlin.collections.CollectionsKt.listOf(new HomeProductsFilterConfig[]{
                new HomeProductsFilterConfig(ResourceIds.filterAllTitle, HomeUiState.ProductFilter.Type.ALL, HomeUiState.ProductFilter.Type.ALL.getFilterName(), true),
                new HomeProductsFilterConfig(ResourceIds.filterOnOfferTitle, HomeUiState.ProductFilter.Type.ON_OFFER, HomeUiState.ProductFilter.Type.ON_OFFER.getFilterName(), false),
                new HomeProductsFilterConfig(ResourceIds.filterFavoritesTitle, HomeUiState.ProductFilter.Type.FAVORITES, HomeUiState.ProductFilter.Type.FAVORITES.getFilterName(), false),
                new HomeProductsFilterConfig(ResourceIds.filterFeaturedTitle, HomeUiState.ProductFilter.Type.FEATURED, HomeUiState.ProductFilter.Type.FEATURED.getFilterName(), false)});
    }

    public final String resolveImageUrl(Category category) {
        category.getClass();
        String imageUrl = category.getImageId();
        if (imageUrl != null) {
            // The requested image size is the categoryImageSize dimension in pixels, passed to
            // buildUrl together with the image id.
            int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(DimenIds.categoryImageSize);
            return this.networkConfig.buildUrl(imageUrl, dimensionPixelSize);
        }
        // Categories without an image id get null instead of a URL.
        return null;
    }

    /**
     * Keeps ALL plus each tab whose filter name appears in availableFilterNames, in config order.
     * For example, names holding only the FAVORITES filter name give [ALL, FAVORITES], and an
     * empty list gives just [ALL]; duplicate names change nothing, since only contains is used.
     */
    public final List buildTabs(List availableFilterNames) {
        availableFilterNames.getClass();
        List<HomeProductsFilterConfig> list2 = this.tabs;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list2) {
            HomeProductsFilterConfig homeProductsFilterConfig = (HomeProductsFilterConfig) obj;
            if (homeProductsFilterConfig.getAlwaysInclude() || availableFilterNames.contains(homeProductsFilterConfig.getFilterName())) {
                arrayList.add(obj);
            }
        }
        // Sized for the filtered count; each kept config becomes a Tab of its title resource and
        // type.
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            HomeProductsFilterConfig homeProductsFilterConfig2 = (HomeProductsFilterConfig) it.next();
            arrayList2.add(new HomeUiState.ProductFilter.Tab(homeProductsFilterConfig2.getTitleRes(), homeProductsFilterConfig2.getType()));
        }
        return arrayList2;
    }

    /**
     * Returns a fractional item count: the span count for the screen, raised to at least 2, plus
     * 0.3. The smallest possible result is therefore 2.3.
     */
    public final float calculateItemWidth() {
        int widthPixels = this.context.getResources().getDisplayMetrics().widthPixels;
        int pageMargin = this.context.getResources().getDimensionPixelOffset(DimenIds.pageMargin);
        // Only the margin is scaled by 0.3. For example, width 1080 and margin 40 pass 1080 - 12 =
        // 1068 pixels, and 0.3 is added to the RangesKt.coerceAtLeast result.
        return RangesKt.coerceAtLeast(GridSpanCalculator.calculateSpanCount$default((int) (widthPixels - pageMargin * 0.3f), pageMargin, 0, this.itemSpacing, 4, null), 2) + 0.3f;
    }

    /**
     * The third argument is not null-checked and is passed through as given; the label is whatever
     * OrderHistoryUiMapper.mapToOrderCard builds.
     */
    public final OrderCardState.BeingEdited createLabel(String str, ZonedDateTime zonedDateTime, String str2) {
        str.getClass();
        zonedDateTime.getClass();
        return this.mapper.mapToOrderCard(str, zonedDateTime, str2);
    }
}
