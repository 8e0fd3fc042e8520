/*
 * Maps a cart item that cannot be ordered into the UI model the basket shows for it.
 * toUnavailableItem builds that model from the product's id, description, first image URL,
 * formatted final price and a reason. getUnavailableMessage picks the reason text by switching on
 * the UnavailableReason. The text is a max-quantity string, the product's own restriction message,
 * or a generic unavailable string. When a product has no restriction message, formatPriceRange
 * builds an availability window from the TimeRestriction's deliverable-from and deliverable-to
 * values.
 */
package com.renmero.mobile.android.feature.basket.ui.mapper;

import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.TimeRestriction;
import com.renmero.mobile.android.core.common.domain.model.VisibilityChecks;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.lib.basket.ui.unavailable.UnavailableItemUIModel;
import com.renmero.mobile.android.lib.basket.ui.unavailable.UnavailableReasonUIModel;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.core.basket.domain.model.CartUnavailableItem;
import com.renmero.mobile.core.basket.domain.model.UnavailableReason;

import kotlin.collections.CollectionsKt;

public final class UnavailableItemMapper {
    /**
     * Formats the deliverable-from and deliverable-to bounds of a TimeRestriction inside
     * formatPriceRange.
     */
    public final DateTimeFormatter2 moneyFormatter;
    /**
     * Turns a product's final cost into the decimal price string passed to the UI model.
     */
    public final MoneyFormatter productFormatter;
    public final Resources resources;
    public final UrlBuilder imageUrlBuilder;

    /**
     * Injected constructor; each collaborator is stored unchanged in the final field of the same
     * type.
     */
    @javax.inject.Inject
    public UnavailableItemMapper(
            MoneyFormatter productFormatter,
            Resources resources,
            UrlBuilder imageUrlBuilder,
            DateTimeFormatter2 moneyFormatter
    ) {
        this.productFormatter = productFormatter;
        this.resources = resources;
        this.imageUrlBuilder = imageUrlBuilder;
        this.moneyFormatter = moneyFormatter;
    }

    /**
     * Returns the generic item-unavailable text when there is no restriction. Otherwise it fills
     * the availableBetween format string with the two formatted bounds, start first.
     */
    public String formatPriceRange(TimeRestriction timeRestriction) {
        if (timeRestriction == null) {
            return resources.getString(ResourceIds.itemUnavailable);
        }

        String string2 = resources.getString(
                ResourceIds.availableBetween,
                moneyFormatter.format(timeRestriction.getDeliverableFrom()),
                moneyFormatter.format(timeRestriction.getDeliverableTo())
        );

        return string2;
    }

    /**
     * Used for CHECKOUT_TIME_RESTRICTED. The product's checkout restriction message wins, and only
     * a null message falls back to the formatted time window.
     */
    public String getPrimaryDescription(ProductItem product) {
        String message = product.getCheckoutTimeRestrictionMessage();
        if (message != null) {
            return message;
        }
        return formatPriceRange(product.getTimeRestriction());
    }

    /**
     * Used for TIME_RESTRICTION. It has the same fallback as getPrimaryDescription but prefers the
     * delivery restriction message.
     */
    public String getSecondaryDescription(ProductItem product) {
        String message = product.getDeliveryTimeRestrictionMessage();
        if (message != null) {
            return message;
        }
        return formatPriceRange(product.getTimeRestriction());
    }

    /**
     * Uses only the first image id. A product with an empty image list yields a null URL and skips
     * the dimension lookup.
     */
    public String getImageUrl(CartUnavailableItem item) {
        String imageId = CollectionsKt.firstOrNull(item.getProduct().getImageIds());
        if (imageId == null) {
            return null;
        } else {

            // The dimension resource is converted to pixels for the current screen density, so the
            // requested image matches its on-screen size.
            int dimensionPixelSize = resources.getDimensionPixelSize(
                    DimenIds.unavailableItemImageSize
            );

            return imageUrlBuilder.buildUrl(imageId, dimensionPixelSize);
        }
    }

    /**
     * The reason model carries both the localized message and the enum constant's name, for
     * example OUT_OF_STOCK. The last argument comes from VisibilityChecks.isBlurredFop on the
     * product's restricted visibility.
     */
    public UnavailableItemUIModel toUnavailableItem(CartUnavailableItem item) {
        return new UnavailableItemUIModel(
                item.getProduct().getProductId(),
                item.getProduct().getDescription(),
                getImageUrl(item),
                this.productFormatter.formatMoneyAsDecimal(item.getProduct().getPrice().getFinalCost()),
                new UnavailableReasonUIModel(
                        getUnavailableMessage(item),
                        item.getUnavailableReason().name()
                ),
                false,
                VisibilityChecks.isBlurredFop(item.getProduct().getRestrictedVisibility())
        );
    }

    public String getUnavailableMessage(CartUnavailableItem cartUnavailableItem) {
        UnavailableReason unavailableReason = cartUnavailableItem.getUnavailableReason();
        // A null reason makes this switch throw NullPointerException, as any switch on a null enum
        // does.
        switch (unavailableReason) {
            case MAX_QUANTITY_EXCEEDED:
            case EXCEEDED_BASKET_MAX_QUANTITY:
                String string;
                int missingAmount = cartUnavailableItem.getMissingAmount();
                Resources resources = this.resources;

                // Only a missing amount above one uses the counted string. For example, 3 fills
                // the count format with 3, while 1, 0 or a negative value give the plain
                // max-quantity text.
                if (missingAmount > 1) {
                    string = resources.getString(ResourceIds.maxQuantityExceededCount, Integer.valueOf(cartUnavailableItem.getMissingAmount()));
                } else {
                    string = resources.getString(ResourceIds.maxQuantityExceeded);
                }

                return string;
            case CHECKOUT_TIME_RESTRICTED:
                return this.getPrimaryDescription(cartUnavailableItem.getProduct());
            case TIME_RESTRICTION:
                return this.getSecondaryDescription(cartUnavailableItem.getProduct());
            // These four reasons share the same generic text that formatPriceRange returns when
            // there is no time restriction.
            case OUT_OF_STOCK:
            case LIMITED_AVAILABILITY:
            case UNAVAILABLE:
            case UNKNOWN:
                return this.resources.getString(ResourceIds.itemUnavailable);
            // Reached only by a reason constant not listed above; it calls si.a() and then returns
            // null.
            default:
                si.a();
                return null;
        }
    }
}
