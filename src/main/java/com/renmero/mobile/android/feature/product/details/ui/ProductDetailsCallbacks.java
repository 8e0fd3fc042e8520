/*
 * Declares the handlers for product details actions: basket, list, favourite, reviews, sharing,
 * advertisements, promotions, images, quantity, links, navigation and retry. It also declares two
 * price formatters. Only formatPrice and formatWholePrice return a value, and every other member
 * returns void, so an action's result can only reach the caller through the implementing class.
 */
package com.renmero.mobile.android.feature.product.details.ui;

import android.net.Uri;

import com.renmero.mobile.android.core.common.domain.model.ItemPromotion;
import com.renmero.mobile.android.core.common.domain.model.PromotionType;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.feature.product.details.domain.model.ProductSection;
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState;

import java.util.List;

import org.joda.money.Money;

public interface ProductDetailsCallbacks {
    void onAddToBasketClicked();

    /**
     * Position is a boxed Integer here and in onAdvertisementShown, so null is a legal argument,
     * whereas onPromotionClicked takes a primitive int position.
     */
    void onAdvertisementClicked(Advertisement advertisement, String adId, String campaignId, String placement,
            Integer position);

    void onPromotionClicked(ProductItem product, String promotionId, int position, String description,
            PromotionType promotionType, String source);

    void onAdvertisementShown(Advertisement advertisement, String adId, String campaignId, Integer position);

    void onNavigateBack();

    void onRefresh();

    /**
     * productImages is a raw List, so implementations receive untyped elements and must cast them;
     * selectedPosition arrives as a plain int alongside it.
     */
    void onImagesClicked(List productImages, int selectedPosition);

    void onCloseClicked();

    void onDismiss();

    /**
     * Quantity changes carry the section type, its position and a direction flag, not a new
     * quantity value.
     */
    void onQuantityChanged(ProductSection sectionType, int sectionPosition, boolean increased);

    void onBackClicked();

    void onReviewsClicked();

    void onShowMoreClicked();

    void onTextClicked(String text);

    void onUriClicked(Uri uri);

    void onAttributeSelected(String attributeName, ItemPromotion selectedValue, int sectionPosition);

    void onLoaded();

    void onAddToListClicked();

    void onHorizontalBannerClicked(HorizontalBannerState model, AdPlacement placement);

    void onRetryClicked();

    String formatPrice(Money price);

    void onWebLinkClicked(String link);

    void onFavoriteClick();

    void onListClick();

    void onRegularsClick();

    void onShareClick();

    void pharmacyBadgeActionClick();

    /**
     * Display text for a price in whole units, as the description shows its prices.
     */
    String formatWholePrice(Money price);

    void onShowFinancingOptionsButtonClicked();

    void onWriteReviewClick();

    void onShowMoreReviews();

    void showReviewErrorSnackbar();
}
