/*
 * Maps order product DTOs into ProductItem values for the order-details basket, as an
 * OrderItemMapper. Each product is first mapped by the injected ProductItemMapper. That result is
 * then copied with its analytics metadata taken from the DTO through AnalyticsMapper and its
 * selection flag derived from the DTO's basket item type. mapItems applies mapItem to every
 * product in turn, and one basketInfo and one option list serve the whole call.
 */
package com.renmero.mobile.android.feature.orderdetails.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderProductDto;
import com.renmero.mobile.android.core.common.domain.model.BasketInfo;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.lib.order.details.data.mapper.OrderItemMapper;
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper;
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketItemType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class BasketDetailsMapper implements OrderItemMapper {
    public final AnalyticsMapper analyticsMapper;
    public final ProductItemMapper productItemMapper;
    public static final int DEFAULT_FLAGS = AnalyticsMapper.DEFAULT_VALUE;

    @Inject
    public BasketDetailsMapper(AnalyticsMapper analyticsMapper, ProductItemMapper productItemMapper) {
        // getClass throws NullPointerException on a null dependency, so construction fails early.
        analyticsMapper.getClass();
        productItemMapper.getClass();
        this.analyticsMapper = analyticsMapper;
        this.productItemMapper = productItemMapper;
    }

    // Copies the mapped product, replacing only the analytics metadata and the selection flag.
    @Override
    public final ProductItem mapItem(OrderProductDto product, BasketInfo basketInfo, List itemOptions) {
        // A null product or option list throws NullPointerException here. basketInfo is not
        // checked and is passed on as it is.
        product.getClass();
        itemOptions.getClass();
        // The compiled copy$default (masks -1 and 2883583) kept every field but meta and selected.
        ProductItem item = this.productItemMapper.mapProductDetails(product, basketInfo, itemOptions);
        // The arguments are positional and must stay aligned with the parameters of copy, so a
        // field added to or reordered in ProductItem needs a matching change in this list.
        return item.copy(item.getProductId(),
                item.getRetailerProductId(),
                item.getPlacementTrackId(),
                item.getDescription(),
                item.getProductSize(),
                item.isFeatured(),
                item.getPrice(),
                item.getReferencePriceForDiscount(),
                item.getGrossPrice(),
                item.isFavorite(),
                item.isInList(),
                item.isNew(),
                item.getIconAttributes(),
                item.getProductIcons(),
                item.getQuantityRestrictionGroup(),
                item.getBrand(),
                item.getTimeRestriction(),
                item.getInCurrentCatalog(),
                item.getImageIds(),
                item.getGuaranteedProductLife(),
                item.getAvailable(),
                item.getBasketInfo(),
                item.isCatchWeightItem(),
                item.getPromotions(),
                item.getDepositPrice(),
                item.getAdditionalProductCharge(),
                item.getLastBoughtDate(),
                item.getRegular(),
                item.getCrossSell(),
                item.getGroupType(),
                item.getAgeRestriction(),
                item.isAgeGateEnhanced(),
                item.getCatchweightProductDetailsInfo(),
                item.getCountryOfOrigin(),
                item.getTaxCodes(),
                item.getNumberOfAlternatives(),
                item.getFeaturedProductCampaign(),
                item.getProductRatingSummary(),
                item.getRetailerFinancingPlanIds(),
                item.getHfssDisplayRestrictionGroup(),
                item.isVerifiedPurchase(),
                item.getCheckoutTimeRestriction(),
                item.getCategoryPath(),
                item.getMaxAvailableQuantity(),
                item.getRestrictedVisibility(),
                item.getCheckoutTimeRestrictionMessage(),
                item.getDeliveryTimeRestrictionMessage(),
                item.getAppliedPromoIds(),
                item.getSeller(),
                item.getImages(),
                this.analyticsMapper.toAnalytics(product.getMeta()),
                item.isVisible(),
                isSelected(product.getBasketItemType()),
                item.isAlcoholAgeVerified());
    }

    @Override
    public final List mapItems(List products, BasketInfo basketInfo, List itemOptions) {
        // Null products or options throw NullPointerException, and an empty product list gives an
        // empty list. The output keeps the input order, and every item shares the same basketInfo
        // and itemOptions.
        products.getClass();
        itemOptions.getClass();
        Iterable iterable = (Iterable) products;
        // The list is presized to the input's size when it is a Collection, or to 10 otherwise.
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (OrderProductDto product : (Iterable<OrderProductDto>) iterable) {
            result.add(this.mapItem(product, basketInfo, itemOptions));
        }
        return result;
    }

    public final boolean isSelected(String itemType) {
        // Only a type that fromValue maps to UNSELECTED gives false. A null type skips parsing and
        // compares null with UNSELECTED, so it counts as selected: null gives true.
        return (itemType != null ? BasketItemType.Serializer2.fromValue(itemType) : null) != BasketItemType.UNSELECTED;
    }
}
