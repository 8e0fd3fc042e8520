/*
 * Bundles seven UI collaborators for product and promotion screens so callers get them as one
 * object. The constructor stores each one in a public final field, and a matching getter returns
 * that same reference. Because the fields are final, the bundle never changes which objects it
 * points to, though the objects themselves may change state. CALLBACK_FLAGS combines bit flags
 * owned by four of the collaborator types into one value.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker;
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController;
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerItemFactory;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertisementItemMapper;
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder;

public final class ProductDetailsCallbacks {
    /**
     * Bitwise OR of four external constants, so a flag set in any of them is set here. Its value
     * is fixed when the class initialises.
     */
    public static final int CALLBACK_FLAGS = AdvertisementItemMapper.DEFAULT_INDEX | ContentVisibilityController.stabilityFlag | PromotionListCallbacks.stabilityFlag | PromotionActionHandler.REQUIRED_FLAGS;
    public final AdvertisementItemMapper advertisementMapper;
    public final BannerItemFactory bannerAdvertisement;
    public final PromotionListCallbacks callbacks;
    public final ContentVisibilityController listItemBinding;
    public final PharmacyBadgeChecker pharmacyBadge;
    public final ProductGridBuilder productMapper;
    public final PromotionActionHandler promotionCallbacks;

    /**
     * Parameters come in a different order from the field declarations. Every parameter has a
     * distinct type, so passing two of them in swapped order fails to compile instead of silently
     * mixing them up. The references are stored as given, with no null checks.
     */
    public ProductDetailsCallbacks(AdvertisementItemMapper advertisementMapper, ProductGridBuilder productMapper, BannerItemFactory bannerAdvertisement, PharmacyBadgeChecker pharmacyBadge, PromotionListCallbacks callbacks, ContentVisibilityController listItemBinding, PromotionActionHandler promotionCallbacks) {
        this.advertisementMapper = advertisementMapper;
        this.productMapper = productMapper;
        this.bannerAdvertisement = bannerAdvertisement;
        this.pharmacyBadge = pharmacyBadge;
        this.callbacks = callbacks;
        this.listItemBinding = listItemBinding;
        this.promotionCallbacks = promotionCallbacks;
    }

    public final AdvertisementItemMapper getAdvertisementMapper() {
        return this.advertisementMapper;
    }

    public final PromotionListCallbacks getCallbacks() {
        return this.callbacks;
    }

    public final BannerItemFactory getBannerAdvertisement() {
        return this.bannerAdvertisement;
    }

    public final ContentVisibilityController getListItemBinding() {
        return this.listItemBinding;
    }

    public final ProductGridBuilder getProductMapper() {
        return this.productMapper;
    }

    public final PromotionActionHandler getPromotionCallbacks() {
        return this.promotionCallbacks;
    }

    public final PharmacyBadgeChecker getPharmacyBadge() {
        return this.pharmacyBadge;
    }
}
