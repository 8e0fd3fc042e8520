/*
 * Turns advertisements, products and in-grid modules into one flat list of display values.
 * GridItemMerger decides where each entry goes; buildGridItems then unwraps each merged GridItem
 * by the kind GridItemRules assigns, replacing double tiles with a shared Placeholder. One
 * unclassifiable item makes the whole result null.
 */
package com.renmero.mobile.android.lib.advertisement.grid.rules;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.si;

import com.renmero.mobile.android.core.ui.productgrid.GridItem;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.GridItemMerger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.inject.Inject;

public final class AdvertisementGridRules {
    public static final int DEFAULT_ITEM_TYPE = GridItemMerger.NO_ANCHOR;

    @NonNull
    public final GridItemMerger mapper;

    @Inject
    public AdvertisementGridRules(@NonNull GridItemMerger mapper) {
        this.mapper = mapper;
    }

    /**
     * Fills in an omitted areReviewsEnabled: when bit 16 of mask is set it becomes false,
     * otherwise the passed value is kept; other mask bits and marker are not read.
     */
    @Nullable
    public static List buildGridItems$default(AdvertisementGridRules advertisementGridRules, List advertisements, List inGridModules, List items, boolean gridSupportedSpans, boolean areReviewsEnabled, int mask, Object marker) {
        if ((mask & 16) != 0) {
            areReviewsEnabled = false;
        }
        return advertisementGridRules.buildGridItems(advertisements, inGridModules, items, gridSupportedSpans, areReviewsEnabled);
    }

    @Nullable
    public final List<Object> buildGridItems(@NonNull List advertisements, @NonNull List items, @NonNull List inGridModules, boolean gridSupportedSpans, boolean areReviewsEnabled) {
        Object placeholder;
        Iterable placedItems = (Iterable) mapper.merge(advertisements, items, inGridModules, gridSupportedSpans, areReviewsEnabled);
        ArrayList arrayList = new ArrayList();
        Iterator it = placedItems.iterator();
        while (it.hasNext()) {
            GridItem gridItem = (GridItem) it.next();
            // Starting at kind 0 runs every check in turn, product, module, banner, double tile; a
            // BannerGridItem fails the first two and yields 2.
            int itemKind = GridItemRules.classifyGridItem(gridItem, 0);
            if (itemKind == 0) {
                placeholder = ((GridItem.ProductGridItem) gridItem).getValue();
            } else if (itemKind == 1) {
                placeholder = ((GridItem.ModuleGridItem) gridItem).getValue();
            } else if (itemKind == 2) {
                placeholder = ((GridItem.BannerGridItem) gridItem).getValue();
            } else if (itemKind == 3) {
                // Double tiles contribute the shared Placeholder rather than a value of their own,
                // so callers can spot them by identity.
                placeholder = Placeholder.INSTANCE;
            } else {
                // Kind -1 (null item) or -2 (no match) ends the whole call with null after si.a(),
                // discarding anything already collected.
                si.a();
                return null;
            }
            // Items whose wrapped value is null are skipped, so the result can be shorter than the
            // merged list.
            if (placeholder != null) {
                arrayList.add(placeholder);
            }
        }
        return arrayList;
    }

    /**
     * Stands in for a double tile item.
     */
    public static final class Placeholder {
        /**
         * Single shared instance carrying no data; it only marks where a double tile sits.
         */
        public static final Placeholder INSTANCE = new Placeholder();
    }
}
