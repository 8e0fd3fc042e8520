/*
 * Applies a caller-supplied product transform to the products held in advertising data:
 * ShoppableBannerItem banners and the ProductItem entries of in-grid rows. updateAdvertisement
 * runs updateRows and updateShoppableBanners, which each return their input list itself when
 * nothing changed, so a reference check decides whether to copy. Changes are detected by the
 * reference identity of each returned product, not by equals. When the transform returns a
 * different number of products, an error is logged through Timber and that banner or row is kept
 * unchanged.
 */
package com.renmero.mobile.android.lib.advertisement.util;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.ingridmoduleitem.IngridModuleItem;
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners;
import com.renmero.mobile.android.lib.advertisement.domain.model.InGridModule;
import com.renmero.mobile.android.lib.advertisement.domain.model.ShoppableBannerItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

public final class AdvertisementProductUpdater {
    public static final AdvertisementProductUpdater instance = new AdvertisementProductUpdater();

    /**
     * Null data returns null. When neither list changed, the same AdvertisingBanners object is
     * returned. Otherwise a copy keeps the randomize flag and takes both new lists.
     */
    public final AdvertisingBanners updateAdvertisement(AdvertisingBanners advertisementData, Function1 updateProducts) {
        if (advertisementData == null) {
            return null;
        }
        List<InGridModule> inGridModules = advertisementData.getInGridModules();
        List<InGridModule> updateRows = updateRows(inGridModules, updateProducts);
        List<Advertisement> banners = advertisementData.getBanners();
        List<Advertisement> updateShoppableBanners = updateShoppableBanners(banners, updateProducts);
        if (updateRows == inGridModules && updateShoppableBanners == banners) {
            return advertisementData;
        }
        return advertisementData.copy(advertisementData.getRandomizeInitialHorizontalAdvert(), updateShoppableBanners, updateRows);
    }

    // Returns the given list itself when no banner changed.
    public final List<Advertisement> updateShoppableBanners(List<Advertisement> list, Function1 updateProducts) {
        int size = list.size();
        List<Advertisement> updatedList = null;
        for (int index = 0; index < size; index++) {
            Advertisement advertisement = list.get(index);
            Advertisement updated = advertisement;
            if (advertisement instanceof ShoppableBannerItem) {
                ShoppableBannerItem shoppableBannerItem = (ShoppableBannerItem) advertisement;
                List<ProductItem> products = (List) shoppableBannerItem.getProducts();
                // updateProducts is called once per ShoppableBannerItem, with that banner's
                // product list.
                List<ProductItem> updatedProducts = (List) updateProducts.invoke(products);
                // On a size mismatch, updated stays the original banner.
                if (updatedProducts.size() != products.size()) {
                    Timber.Forest.e("updateProducts must return same number of ProductItems for ShoppableBannerItem (expected=" + products.size() + ", actual=" + updatedProducts.size() + ")");
                } else if (updatedProducts != products) {
                    int productCount = products.size();
                    for (int productIndex = 0; productIndex < productCount; productIndex++) {
                        if (updatedProducts.get(productIndex) != products.get(productIndex)) {
                            updated = shoppableBannerItem.copy(shoppableBannerItem.getId(), shoppableBannerItem.getModuleItemId(), shoppableBannerItem.getAltText(), shoppableBannerItem.getName(), shoppableBannerItem.getPlacement(), shoppableBannerItem.getFormat(), shoppableBannerItem.getContentSource(), shoppableBannerItem.getPosition(), shoppableBannerItem.getSegments(), shoppableBannerItem.getBackgroundColor(), (List) updatedProducts, shoppableBannerItem.getImages(), shoppableBannerItem.getPlacementTrackId());
                            break;
                        }
                    }
                }
            }
            // The output list is created lazily at the first changed banner and backfilled with
            // the unchanged ones before it; every later banner is then appended. For example, with
            // three banners where only index 1 changes, index 0 is copied in, then the updated
            // index 1 and index 2 are appended. If nothing changes, no list is allocated.
            if (updatedList == null && updated != advertisement) {
                updatedList = new ArrayList<>(list.size());
                for (int previous = 0; previous < index; previous++) {
                    updatedList.add(list.get(previous));
                }
            }
            if (updatedList != null) {
                updatedList.add(updated);
            }
        }
        if (updatedList == null) {
            return list;
        }
        return updatedList;
    }

    // Returns the given list itself when no row changed.
    public final List<InGridModule> updateRows(List<InGridModule> list, Function1 updateProducts) {
        int size = list.size();
        List<InGridModule> updatedList = null;
        for (int index = 0; index < size; index++) {
            InGridModule inGridModule = list.get(index);
            InGridModule updateRow = updateRow(inGridModule, updateProducts);
            // Same lazy copy as updateShoppableBanners, driven by whether updateRow returned a
            // different object.
            if (updatedList == null && updateRow != inGridModule) {
                updatedList = new ArrayList<>(list.size());
                for (int previous = 0; previous < index; previous++) {
                    updatedList.add(list.get(previous));
                }
            }
            if (updatedList != null) {
                updatedList.add(updateRow);
            }
        }
        if (updatedList == null) {
            return list;
        }
        return updatedList;
    }

    /**
     * Gathers a row's ProductItem entries and passes them, in order, to updateProducts in one
     * call. Results are written back into their original slots, so non-product items keep their
     * positions. A row without products returns unchanged without calling updateProducts.
     */
    public final InGridModule updateRow(InGridModule inGridModule, Function1 updateProducts) {
        List<IngridModuleItem> items = (List) inGridModule.getItems();
        // Positions of the product items within the row's items
        int[] productPositions = new int[items.size()];
        ArrayList productItems = new ArrayList();
        int size = items.size();
        int productCount = 0;
        for (int index = 0; index < size; index++) {
            IngridModuleItem item = items.get(index);
            if (item instanceof ProductItem) {
                // Only the first productCount slots are filled. For example, items [A, P1, B, P2]
                // give positions [1, 3] and products [P1, P2].
                productPositions[productCount] = index;
                productItems.add(item);
                productCount++;
            }
        }
        if (productCount != 0) {
            List<IngridModuleItem> updatedProducts = (List) updateProducts.invoke(productItems);
            // A size mismatch is logged and the row is returned unchanged.
            if (updatedProducts.size() != productCount) {
                Timber.Forest.e("updateProducts must return same number of ProductItems (expected=" + productCount + ", actual=" + updatedProducts.size() + ")");
                return inGridModule;
            }
            for (int index = 0; index < productCount; index++) {
                if (updatedProducts.get(index) != productItems.get(index)) {
                    // At the first product that differs by reference, every product slot is
                    // overwritten with its returned item, and the row is copied with all other
                    // fields kept.
                    List<IngridModuleItem> updatedItems = CollectionsKt.toMutableList(items);
                    for (int productIndex = 0; productIndex < productCount; productIndex++) {
                        updatedItems.set(productPositions[productIndex], updatedProducts.get(productIndex));
                    }
                    return inGridModule.copy(inGridModule.getId(), inGridModule.getTrackId(), inGridModule.getName(), inGridModule.getStartPosition(), inGridModule.getTitle(), inGridModule.getTitleColor(), inGridModule.getBackgroundColor(), inGridModule.getSegments(), updatedItems);
                }
            }
        }
        // Reached when the row has no products, or when every returned product is the same object
        // as its input.
        return inGridModule;
    }
}
