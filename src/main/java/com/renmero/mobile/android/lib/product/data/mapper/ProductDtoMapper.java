/*
 * Collects conversions from network DTOs and raw values into domain models for product data. Most
 * methods take one DTO and return its matching domain type: campaigns, rating summaries, sellers,
 * quantity restriction groups, time restrictions, catchweight info and checkout time restrictions.
 * The list and set methods use raw types, so element types are fixed only by implementations.
 */
package com.renmero.mobile.android.lib.product.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.CatchweightInfoDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.CheckoutTimeRestrictionDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.FeaturedProductCampaignDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.QuantityRestrictionGroupDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.RatingSummaryDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.SellerDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.TimeRestrictionDto;
import com.renmero.mobile.android.core.common.domain.model.BasketInfo;
import com.renmero.mobile.android.core.common.domain.model.CarrierInfo;
import com.renmero.mobile.android.core.common.domain.model.CheckoutTimeRestriction;
import com.renmero.mobile.android.core.common.domain.model.FeaturedProductCampaign;
import com.renmero.mobile.android.core.common.domain.model.QuantityRestrictionGroup;
import com.renmero.mobile.android.core.common.domain.model.RestrictedVisibility;
import com.renmero.mobile.android.core.common.domain.model.TimeRestriction;
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary;
import com.renmero.mobile.android.core.common.domain.model.product.ProductSeller;

import java.util.List;
import java.util.Set;

public interface ProductDtoMapper {
    FeaturedProductCampaign mapBasketItem(FeaturedProductCampaignDto campaignDto);

    ProductRatingSummary mapProductDto(RatingSummaryDto ratings);

    ProductSeller mapProductSummary(SellerDto summary);

    /**
     * quantity is a boxed Integer, so callers may pass null.
     */
    BasketInfo mapQuantity(Integer quantity);

    QuantityRestrictionGroup mapAddress(QuantityRestrictionGroupDto group);

    TimeRestriction mapOrderStatus(TimeRestrictionDto status);

    /**
     * Builds a RestrictedVisibility from a plain String rather than from a DTO.
     */
    RestrictedVisibility mapRestrictedVisibility(String visibility);

    CarrierInfo mapProductStatus(CatchweightInfoDto dto);

    CheckoutTimeRestriction mapProductCategory(CheckoutTimeRestrictionDto category);

    /**
     * Takes two lists and returns a single list.
     */
    List mapPair(List items, List otherItems);

    /**
     * Turns a List into a Set, so duplicate results can collapse.
     */
    Set mapSet(List list);

    List mapList(List list);
}
