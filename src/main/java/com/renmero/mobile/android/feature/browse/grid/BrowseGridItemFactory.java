/*
 * Builds one grid cell for a clustered product. It maps the product's data to content and, for the
 * first product of a cluster only, attaches that cluster's header with a tag callback. It returns
 * null when the item has no product data. Analytics context comes from the screen and the parent
 * cluster's type.
 */
package com.renmero.mobile.android.feature.browse.grid;

import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase;
import com.renmero.mobile.android.core.analytics.events.ScreenName;
import com.renmero.mobile.android.core.analytics.events.ScreenSection;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.product.Cluster;
import com.renmero.mobile.android.core.grid.model.CellBackground;
import com.renmero.mobile.android.core.grid.model.CornerStyle;
import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.core.grid.model.GridDecoration;
import com.renmero.mobile.android.core.grid.model.GridItem;
import com.renmero.mobile.android.core.grid.model.GridItemMetadata;
import com.renmero.mobile.android.lib.product.grid.content.ProductClusterHeaderContent;
import com.renmero.mobile.android.lib.product.grid.mapper.ProductCellArgs;
import com.renmero.mobile.android.lib.product.grid.mapper.ProductGridMapper;
import com.renmero.mobile.android.lib.product.ui.ProductListener;
import com.renmero.mobile.android.lib.product.ui.model.ClusteredProductItemWithId;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class BrowseGridItemFactory {
    /**
     * Mirrors the mapper's STABILITY constant.
     */
    public static final int itemFlags = ProductGridMapper.STABILITY;
    public final ProductGridMapper productMapper;

    @Inject
    public BrowseGridItemFactory(ProductGridMapper productMapper) {
        this.productMapper = productMapper;
    }

    /**
     * Adapts the caller's Function1 into the header's tag handler. It forwards the tag and returns
     * Unit.INSTANCE whatever the callback returned.
     */
    public static Unit createGridItem$invokeCallback(Function1 callback, Cluster.Tag tag) {
        callback.invoke(tag);
        return Unit.INSTANCE;
    }

    /**
     * The boolean z, the uuid and the listener are passed straight into ProductCellArgs. The
     * remaining arguments are fixed at null, false and null.
     */
    public final GridItem createGridItem(ClusteredProductItemWithId item, ProductListener productListener, ScreenName screen, boolean z, UUID uuid, Function1 function1) {
        ProductClusterHeaderContent productClusterHeaderContent;
        ProductItem commonData = item.getCommonData();
        // An item without commonData yields no cell, so callers must handle a null result.
        if (commonData == null) {
            return null;
        }
        // The section is derived from the parent cluster's type, so every product in one cluster
        // reports the same screen section.
        AnalyticsProductListBase.Sectioned sectioned = new AnalyticsProductListBase.Sectioned(screen, ScreenSection.Companion.fromClusterType(item.getParentCluster().getType()));
        Iterable iterable = (Iterable) item.getParentCluster().getTags();
        // The list is presized from the tag collection's size when it is a Collection, and from 10
        // otherwise. The names keep the cluster's tag order.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Cluster.Tag tag : (Iterable<Cluster.Tag>) iterable) {
            arrayList.add(tag.getName());
        }
        GridContent grid = this.productMapper.map(commonData, new ProductCellArgs(z, sectioned, productListener, uuid, arrayList, null, false, null));
        // Only the first product of a cluster carries the cluster header
        if (item.isFirstItemInCluster()) {
            Cluster parentCluster = item.getParentCluster();
            // The lambda captures function1, so tapping a header tag calls back into the caller
            // with that Cluster.Tag.
            productClusterHeaderContent = new ProductClusterHeaderContent(parentCluster, tag -> createGridItem$invokeCallback(function1, tag));
        } else {
            productClusterHeaderContent = null;
        }
        // Every cell gets the same plain decoration, with no background, no corner style and fresh
        // empty metadata. Only the header slot varies, and it is null for non-first items.
        return new GridItem.Cell(grid, new GridDecoration(productClusterHeaderContent, CellBackground.NoBackground.INSTANCE, CornerStyle.None, null), new GridItemMetadata());
    }
}
