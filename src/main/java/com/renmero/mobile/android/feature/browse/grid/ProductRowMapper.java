/*
 * Flattens clusters into one list of products, wrapping each product with its cluster, a global
 * running index and whether it opens its cluster. The index keeps counting across clusters rather
 * than restarting, and the cluster order and the order within each cluster are both kept.
 */
package com.renmero.mobile.android.feature.browse.grid;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.product.Cluster;
import com.renmero.mobile.android.lib.product.ui.model.ClusteredProductItemWithId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class ProductRowMapper {
    @Inject
    public ProductRowMapper() {
    }

    /**
     * Always 0; it is set once in the static initializer.
     */
    public static final int stableFlags;

    static {
        stableFlags = 0;
    }

    /**
     * Example: clusters A with products p, q and B with product r give (A,p,0,true),
     * (A,q,1,false), (B,r,2,true). An empty input or empty clusters contribute nothing to the
     * result.
     */
    public final List mapToRows(List categoryGroup) {
        Iterable iterable = (Iterable) categoryGroup;
        Collection rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Running index shared by all products across every cluster
        int i = 0;
        for (Cluster cluster : (Iterable<Cluster>) iterable) {
            Iterable products = (Iterable) cluster.getProducts();
            Collection row = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            int i2 = 0;
            for (Object next : products) {
                int i3 = i2 + 1;
                // Guards the position counter; if it has wrapped negative, throwIndexOverflow
                // stops the mapping instead of emitting a bad first-item flag.
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ProductItem productItem = (ProductItem) next;
                int i4 = i + 1;
                // i2 == 0 marks the first product of each cluster, which is what decides later
                // whether a cluster header is shown. The final argument is always false.
                row.add(new ClusteredProductItemWithId(cluster, productItem, i, i2 == 0, false));
                i2 = i3;
                i = i4;
            }
            rows.add(row);
        }
        // The per-cluster lists are built first and then concatenated, so the result is a single
        // flat list.
        return CollectionsKt.flatten(rows);
    }
}
