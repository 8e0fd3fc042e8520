/*
 * Holds the small per-field conversions used when building products from network DTOs. Most
 * methods map one optional DTO to one domain object and return null when the DTO is absent. The
 * others substitute a default instead: an empty set or list, an empty basket, a zero rating, or a
 * campaign built from nulls. The class has no fields, so results depend only on the arguments.
 */
package com.renmero.mobile.android.feature.product.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.BasketLineDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.CatchweightInfoDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.CheckoutTimeRestrictionDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.FeaturedProductCampaignDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.IconAttributeDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ImageDetailsDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.QuantityRestrictionGroupDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.RatingSummaryDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.SellerDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.TimeRestrictionDto;
import com.renmero.mobile.android.core.common.domain.model.BasketInfo;
import com.renmero.mobile.android.core.common.domain.model.ContentSource;
import com.renmero.mobile.android.core.common.domain.model.CarrierInfo;
import com.renmero.mobile.android.core.common.domain.model.CheckoutTimeRestriction;
import com.renmero.mobile.android.core.common.domain.model.FeaturedProductCampaign;
import com.renmero.mobile.android.core.common.domain.model.IconAttribute;
import com.renmero.mobile.android.core.common.domain.model.ProductImage;
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign;
import com.renmero.mobile.android.core.common.domain.model.QuantityRestrictionGroup;
import com.renmero.mobile.android.core.common.domain.model.RestrictedVisibility;
import com.renmero.mobile.android.core.common.domain.model.TimeRestriction;
import com.renmero.mobile.android.core.common.domain.model.product.ProductSeller;
import com.renmero.mobile.android.lib.product.data.mapper.ProductDtoMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import javax.inject.Inject;

public final class ProductCommonMapper implements ProductDtoMapper {
    @Inject
    public ProductCommonMapper() {
    }

    @Override
    public RestrictedVisibility mapRestrictedVisibility(String restrictedVisibility) {
        return RestrictedVisibility.Companion.fromValue(restrictedVisibility);
    }

    @Override
    public CheckoutTimeRestriction mapProductCategory(CheckoutTimeRestrictionDto checkoutTimeRestriction) {
        if (checkoutTimeRestriction != null) {
            return new CheckoutTimeRestriction(checkoutTimeRestriction.getCheckoutFrom(), checkoutTimeRestriction.getCheckoutTo());
        }
        return null;
    }

    @Override
    public com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary mapProductDto(RatingSummaryDto ratingSummary) {
        if (ratingSummary != null) {
            Float overallRating = StringsKt.toFloatOrNull(ratingSummary.getOverallRating());
            return new com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary(overallRating != null ? overallRating.floatValue() : 0.0f, ratingSummary.getCount());
        }
        return null;
    }

    @Override
    public FeaturedProductCampaign mapBasketItem(FeaturedProductCampaignDto featuredProductCampaignDto) {
        PromotedCampaign promotedCampaign = featuredProductCampaignDto != null ? new PromotedCampaign(featuredProductCampaignDto.getCampaignId(), featuredProductCampaignDto.getCampaignName()) : null;
        String trackId = featuredProductCampaignDto != null ? featuredProductCampaignDto.getTrackId() : null;
        if (trackId == null) {
            // Falls back to the external advert id only when the track id is null, not when it is
            // empty.
            trackId = featuredProductCampaignDto != null ? featuredProductCampaignDto.getExternalAdvertId() : null;
        }
        return new FeaturedProductCampaign(promotedCampaign, trackId, ContentSource.Companion.fromValue(featuredProductCampaignDto != null ? featuredProductCampaignDto.getSource() : null), featuredProductCampaignDto != null ? featuredProductCampaignDto.getPricingModel() : null);
    }

    @Override
    public List<IconAttribute> mapList(List list) {
        Iterable iterable = (Iterable) list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            IconAttributeDto iconAttributeDto = (IconAttributeDto) it.next();
            arrayList.add(new IconAttribute(iconAttributeDto.getIcon(), iconAttributeDto.getLabel()));
        }
        return (List) arrayList;
    }

    @Override
    public ProductSeller mapProductSummary(SellerDto sellerDto) {
        if (sellerDto != null) {
            return new ProductSeller(sellerDto.getId(), sellerDto.getName());
        }
        return null;
    }

    @Override
    public Set<String> mapSet(List basketLines) {
        if (basketLines != null) {
            Iterable iterable = basketLines;
            Collection arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Iterable appliedPromoIds = ((BasketLineDto) it.next()).getAppliedPromoIds();
                CollectionsKt.addAll(arrayList, appliedPromoIds);
            }
            Set<String> promoIds = CollectionsKt.toSet((Iterable) arrayList);
            if (promoIds != null) {
                return promoIds;
            }
        }
        return SetsKt.emptySet();
    }

    @Override
    public CarrierInfo mapProductStatus(CatchweightInfoDto catchweightInfoDto) {
        if (catchweightInfoDto != null) {
            return new CarrierInfo(catchweightInfoDto.getTitle(), catchweightInfoDto.getMessage(), catchweightInfoDto.getRange());
        }
        return null;
    }

    @Override
    public TimeRestriction mapOrderStatus(TimeRestrictionDto timeRestriction) {
        if (timeRestriction != null) {
            return new TimeRestriction(timeRestriction.getDeliverableFrom(), timeRestriction.getDeliverableTo());
        }
        return null;
    }

    @Override
    public QuantityRestrictionGroup mapAddress(QuantityRestrictionGroupDto quantityRestrictionGroupDto) {
        if (quantityRestrictionGroupDto != null) {
            return new QuantityRestrictionGroup(quantityRestrictionGroupDto.getQuantityRestrictionGroupId(), quantityRestrictionGroupDto.getContribution());
        }
        return null;
    }

    @Override
    public BasketInfo mapQuantity(Integer quantity) {
        if (quantity != null) {
            return new BasketInfo(quantity.intValue(), false);
        }
        return BasketInfo.Companion.empty();
    }

    @Override
    public List<ProductImage> mapPair(List imagesDetails, List imageIds) {
        if (imagesDetails != null) {
            Iterable iterable = (Iterable) imagesDetails;
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                ImageDetailsDto imageDetailsDto = (ImageDetailsDto) it.next();
                arrayList.add(new ProductImage(imageDetailsDto.getImageId(), imageDetailsDto.getDescription()));
            }
            return (List) arrayList;
        }
        if (imageIds != null) {
            Iterable iterable2 = (Iterable) imageIds;
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            Iterator it2 = iterable2.iterator();
            while (it2.hasNext()) {
                arrayList2.add(new ProductImage((String) it2.next(), null));
            }
            return (List) arrayList2;
        }
        return CollectionsKt.emptyList();
    }
}
