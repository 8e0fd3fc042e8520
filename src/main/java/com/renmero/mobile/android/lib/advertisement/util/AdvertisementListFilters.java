/*
 * Static helpers that pick subsets of an advertisement list by runtime type, format, placement,
 * position and alignment. Each filter builds a new list in input order and leaves the input
 * untouched. The horizontal-banner filters first narrow the list to ProductsAdBanner entries
 * through filterAdvertisements, then apply isAboveGridHorizontal or isBelowGridHorizontal. Several
 * filters run a second instanceof pass over the first pass's result: in filterShoppableBanners and
 * filterWithinGridTiles that pass drops elements, while in the others it repeats a check already
 * made.
 */
package com.renmero.mobile.android.lib.advertisement.util;

import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement2;
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement;
import com.renmero.mobile.android.lib.advertisement.domain.model.Alignment;
import com.renmero.mobile.android.lib.advertisement.domain.model.PositionedAdvertisement;
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.ShoppableBannerItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AdvertisementListFilters {
    /**
     * Keeps ProductsAdBanner entries that are HORIZONTAL and placed either above or below the
     * grid. Other formats, other placements and non-banner types are dropped.
     */
    public static final List filterHorizontalGridBanners(List<? extends Advertisement> list) {
        Iterable<ProductsAdBanner> filterAdvertisements = filterAdvertisements(list);
        ArrayList arrayList = new ArrayList();
        for (ProductsAdBanner productsAdBanner : filterAdvertisements) {
            if (isAboveGridHorizontal(productsAdBanner) || isBelowGridHorizontal(productsAdBanner)) {
                arrayList.add(productsAdBanner);
            }
        }
        return arrayList;
    }

    /**
     * True only when both conditions hold, so a HORIZONTAL banner placed WITHIN_GRID gives false.
     */
    public static final boolean isAboveGridHorizontal(Advertisement advertisement) {
        return advertisement.getLayoutType() == AdPlacement2.ABOVE_GRID && advertisement.getFormat() == AdFormat.HORIZONTAL;
    }

    public static final boolean isBelowGridHorizontal(Advertisement advertisement) {
        return advertisement.getLayoutType() == AdPlacement2.BELOW_GRID && advertisement.getFormat() == AdFormat.HORIZONTAL;
    }

    /**
     * Keeps PositionedAdvertisement entries of any format except SHOPPABLE, including entries
     * whose format is null.
     */
    public static final List filterNonShoppableTiles(List<? extends Advertisement> list) {
        Iterable<? extends Advertisement> iterable = list;
        ArrayList arrayList = new ArrayList();
        for (Advertisement advertisement : iterable) {
            if (advertisement.getFormat() != AdFormat.SHOPPABLE && (advertisement instanceof PositionedAdvertisement)) {
                arrayList.add(advertisement);
            }
        }
        // The first pass already required PositionedAdvertisement, so this pass removes nothing.
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (obj instanceof PositionedAdvertisement) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    /**
     * Linear search for the first element that is both DOUBLE_TILE and a ProductsAdBanner. Returns
     * null for an empty list or when nothing matches. A DOUBLE_TILE entry of another type is
     * skipped, not returned.
     */
    public static final ProductsAdBanner findDoubleTileAdvertisement(List<? extends Advertisement> list) {
        Object obj;
        Iterator<? extends Advertisement> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                // Resetting obj here keeps the last non-matching element from being returned.
                obj = null;
                break;
            }
            obj = it.next();
            Advertisement advertisement = (Advertisement) obj;
            if (advertisement.getFormat() == AdFormat.DOUBLE_TILE && (advertisement instanceof ProductsAdBanner)) {
                break;
            }
        }
        // obj is non-null only after a break on a match, and that match is already a
        // ProductsAdBanner.
        if (obj instanceof ProductsAdBanner) {
            return (ProductsAdBanner) obj;
        }
        return null;
    }

    /**
     * Returns a span of 2 for DOUBLE_TILE, and null for any other format, including a null format.
     */
    public static final Integer getDoubleTileSpan(Advertisement advertisement) {
        if (advertisement.getFormat() == AdFormat.DOUBLE_TILE) {
            return 2;
        }
        return null;
    }

    /**
     * Type-only filter that keeps ProductsAdBanner entries in order; empty input gives an empty
     * list.
     */
    public static final List<ProductsAdBanner> filterAdvertisements(List<? extends Advertisement> list) {
        List<? extends Advertisement> list2 = list;
        ArrayList arrayList = new ArrayList();
        for (Advertisement advertisement : list2) {
            if (advertisement instanceof ProductsAdBanner) {
                arrayList.add(advertisement);
            }
        }
        return arrayList;
    }

    /**
     * Keeps PositionedAdvertisement entries with a non-null position, whatever their format.
     * Entries without a position are dropped.
     */
    public static final List filterPositionedTiles(List<? extends Advertisement> list) {
        Iterable<? extends Advertisement> iterable = list;
        ArrayList arrayList = new ArrayList();
        for (Advertisement advertisement : iterable) {
            if ((advertisement instanceof PositionedAdvertisement) && ((PositionedAdvertisement) advertisement).getPosition() != null) {
                arrayList.add(advertisement);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (obj instanceof PositionedAdvertisement) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    /**
     * The first pass keeps every SHOPPABLE entry, and the second pass drops those that are not
     * ShoppableBannerItem.
     */
    public static final List filterShoppableBanners(List<? extends Advertisement> list) {
        Iterable<? extends Advertisement> iterable = list;
        ArrayList arrayList = new ArrayList();
        for (Advertisement advertisement : iterable) {
            if (advertisement.getFormat() == AdFormat.SHOPPABLE) {
                arrayList.add(advertisement);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (obj instanceof ShoppableBannerItem) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    /**
     * Keeps PositionedAdvertisement entries that are not DOUBLE_TILE. Double tiles and
     * non-positioned types are both excluded.
     */
    public static final List filterSingleTiles(List<? extends Advertisement> list) {
        Iterable<? extends Advertisement> iterable = list;
        ArrayList arrayList = new ArrayList();
        for (Advertisement advertisement : iterable) {
            if (advertisement.getFormat() != AdFormat.DOUBLE_TILE && (advertisement instanceof PositionedAdvertisement)) {
                arrayList.add(advertisement);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (obj instanceof PositionedAdvertisement) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    // Every element is expected to be a ProductsAdBanner.
    public static final List filterWithinGridAdvertisements(List<? extends Advertisement> list) {
        ArrayList arrayList = new ArrayList();
        for (Advertisement advertisement : list) {
            // Any element that is not a ProductsAdBanner makes this cast throw ClassCastException,
            // so the whole call fails rather than skipping that element.
            ProductsAdBanner productsAdBanner = (ProductsAdBanner) advertisement;
            if (productsAdBanner.getLayoutType() == AdPlacement2.WITHIN_GRID) {
                arrayList.add(productsAdBanner);
            }
        }
        return arrayList;
    }

    /**
     * Unlike filterWithinGridAdvertisements, this accepts any Advertisement without casting.
     * WITHIN_GRID entries are kept only if they are PositionedAdvertisement.
     */
    public static final List filterWithinGridTiles(List<? extends Advertisement> list) {
        Iterable<? extends Advertisement> iterable = list;
        ArrayList arrayList = new ArrayList();
        for (Advertisement advertisement : iterable) {
            if (advertisement.getLayoutType() == AdPlacement2.WITHIN_GRID) {
                arrayList.add(advertisement);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (obj instanceof PositionedAdvertisement) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    /**
     * Same selection as filterHorizontalGridBanners, restricted to banners above the grid.
     */
    public static final List filterAboveGridHorizontal(List<? extends Advertisement> list) {
        Iterable<ProductsAdBanner> filterAdvertisements = filterAdvertisements(list);
        ArrayList arrayList = new ArrayList();
        for (ProductsAdBanner productsAdBanner : filterAdvertisements) {
            if (isAboveGridHorizontal(productsAdBanner)) {
                arrayList.add(productsAdBanner);
            }
        }
        return arrayList;
    }

    /**
     * Same selection as filterHorizontalGridBanners, restricted to banners below the grid.
     */
    public static final List filterBelowGridHorizontal(List<? extends Advertisement> list) {
        Iterable<ProductsAdBanner> filterAdvertisements = filterAdvertisements(list);
        ArrayList arrayList = new ArrayList();
        for (ProductsAdBanner productsAdBanner : filterAdvertisements) {
            if (isBelowGridHorizontal(productsAdBanner)) {
                arrayList.add(productsAdBanner);
            }
        }
        return arrayList;
    }

    public static final List<Advertisement> filterOutRightDoubleTiles(List<? extends Advertisement> list) {
        Iterable<? extends Advertisement> iterable = list;
        ArrayList<Advertisement> arrayList = new ArrayList<>();
        for (Advertisement advertisement : iterable) {
            // An entry is dropped only when it is DOUBLE_TILE, a ProductsAdBanner and
            // RIGHT-aligned, all at once. A RIGHT-aligned double tile of another type stays, and
            // so does a double-tile banner with a null alignment.
            if (advertisement.getFormat() != AdFormat.DOUBLE_TILE || !(advertisement instanceof ProductsAdBanner) || ((ProductsAdBanner) advertisement).getAlignment() != Alignment.RIGHT) {
                arrayList.add(advertisement);
            }
        }
        return arrayList;
    }
}
