/*
 * Turns one clustered favorite product into a grid cell for the search grid. When the item carries
 * product data, the injected ProductGridMapper builds the cell from that data plus the cluster's
 * tag names. The first item of each cluster also gets a cluster header, whose tag taps reach the
 * caller's callback. An item without product data becomes a show-all-favorites tile sized from its
 * parent cluster.
 */
package com.renmero.mobile.android.feature.search.grid;

import com.renmero.mobile.android.core.DimenIds;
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
import com.renmero.mobile.android.core.grid.model.RowHeight;
import com.renmero.mobile.android.lib.product.grid.content.ProductClusterHeaderContent;
import com.renmero.mobile.android.lib.product.grid.mapper.ProductCellArgs;
import com.renmero.mobile.android.lib.product.grid.mapper.ProductGridMapper;
import com.renmero.mobile.android.lib.product.ui.ProductListener;
import com.renmero.mobile.android.lib.product.ui.model.ClusteredProductItemWithId;
import com.renmero.mobile.android.lib.search.grid.content.ShowAllFavoritesContent;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FavoritesGridFactory {

    public static final int LAYOUT_ID = ProductGridMapper.STABILITY;

    public final ProductGridMapper mapper;

    @javax.inject.Inject
    public FavoritesGridFactory(final ProductGridMapper mapper) {
        this.mapper = mapper;
    }

    public final GridItem buildGridItem(
        final ClusteredProductItemWithId clusterProductItem,
        final ProductListener listener,
        final ScreenName analyticsScreenName,
        final String searchTerm,
        final boolean isProductQuickAddEligible,
        final UUID pageViewId,
        final Function0<Unit> onFavoritesLimitedTileClick,
        final Function0<Unit> onFavoritesLimitedTileImpression,
        final Function1<? super Cluster.Tag, Unit> onProductClusterTagSelected
    ) {

        final ProductItem commonData = clusterProductItem.getCommonData();
        // The analytics list name pairs the screen with a section derived from the parent
        // cluster's type. Only the product-cell branch uses it.
        final AnalyticsProductListBase.Sectioned listName =
                new AnalyticsProductListBase.Sectioned(
                    analyticsScreenName,
                    ScreenSection.Companion.fromClusterType(
                        clusterProductItem.getParentCluster().getType()
                    )
                );

        // Items with no product data take the else branch and become a show-all-favorites tile.
        if (commonData != null) {
            final Iterable clusterTags = (Iterable) clusterProductItem.getParentCluster().getTags();
            // The list is pre-sized to the tag collection's size, or to 10 when the tags are not a
            // Collection. It is then filled with each tag's name in iteration order.
            final ArrayList<String> tags =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(clusterTags, 10));
            for (final Cluster.Tag tag : (Iterable<Cluster.Tag>) clusterTags) {
                tags.add(tag.getName());
            }

            final ProductCellArgs productCellArgs = new ProductCellArgs(
                isProductQuickAddEligible,
                listName,
                listener,
                pageViewId,
                tags,
                null,
                false,
                null
            );

            final GridContent content = mapper.map(commonData, productCellArgs);
            // Only the first item of a cluster carries the header, so a cluster of five products
            // shows one header, above its first cell. The header's tag callback is routed through
            // invokeCallback.
            final GridDecoration decoration = new GridDecoration(
                clusterProductItem.isFirstItemInCluster() ?
                    new ProductClusterHeaderContent(
                        clusterProductItem.getParentCluster(),
                        t0 -> invokeCallback(onProductClusterTagSelected, t0)
                    ) :
                    null,
                CellBackground.NoBackground.INSTANCE,
                CornerStyle.None,
                null
            );

            return new GridItem.Cell(content, decoration, new GridItemMetadata());
        } else {
            // The tile id joins a fixed prefix with the cluster name, so a cluster named Snacks
            // gives show_all_favorites_Snacks. The count is the size of the cluster's full product
            // list, for example 12.
            final ShowAllFavoritesContent content = new ShowAllFavoritesContent(
                "show_all_favorites_" + clusterProductItem.getParentCluster().getName(),
                clusterProductItem.getParentCluster().getProducts().size(),
                searchTerm,
                onFavoritesLimitedTileClick,
                onFavoritesLimitedTileImpression
            );

            // Unlike product cells, which use default metadata, the tile gets a MaxByRow row
            // height taken from the show-all favorites dimension and an empty set.
            return new GridItem.Cell(
                content,
                new GridDecoration(),
                new GridItemMetadata(
                    -1,
                    new RowHeight.MaxByRow(Integer.valueOf(DimenIds.showAllFavoritesRowHeight)),
                    1,
                    null,
                    SetsKt.emptySet()
                )
            );
        }
    }

    /**
     * Adapts the tag callback to a lambda that returns Unit. The callback must be non-null, since
     * it is invoked directly.
     */
    public static Unit invokeCallback(
        final Function1<? super Cluster.Tag, Unit> callback,
        final Cluster.Tag tag
    ) {
        callback.invoke(tag);
        return Unit.INSTANCE;
    }
}
