/*
 * Builds the domain ProductItem from either of two network shapes. mapItem handles a ProductDto,
 * mapProducts applies mapItem to a whole list, and mapProductDetails handles an OrderProductDto.
 * Each field is copied across, replaced by a default when absent, or converted by one of the
 * injected mappers. Basket promo ids are derived first because promotion mapping needs them, and
 * the feature flag is read anew on every call. Both paths fill the same long ProductItem
 * constructor in the same argument order, so a change to that constructor must be made in both
 * calls.
 */
package com.renmero.mobile.android.feature.product.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.CatchweightRangeDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.FeaturedProductCampaignDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.GuaranteedProductLifeDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderProductDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.RegularDto;
import com.renmero.mobile.android.core.common.domain.model.BasketInfo;
import com.renmero.mobile.android.core.common.domain.model.CarrierInfo;
import com.renmero.mobile.android.core.common.domain.model.CheckoutTimeRestriction;
import com.renmero.mobile.android.core.common.domain.model.FeaturedProductCampaign;
import com.renmero.mobile.android.core.common.domain.model.GuaranteedLife;
import com.renmero.mobile.android.core.common.domain.model.IconAttribute;
import com.renmero.mobile.android.core.common.domain.model.Price;
import com.renmero.mobile.android.core.common.domain.model.ProductIcon;
import com.renmero.mobile.android.core.common.domain.model.ProductImage;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.QuantityRestrictionGroup;
import com.renmero.mobile.android.core.common.domain.model.Regular;
import com.renmero.mobile.android.core.common.domain.model.RestrictedVisibility;
import com.renmero.mobile.android.core.common.domain.model.TimeRestriction;
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary;
import com.renmero.mobile.android.core.common.domain.model.product.ProductSeller;
import com.renmero.mobile.android.core.common.domain.model.product.ReferencePrice;
import com.renmero.mobile.android.lib.product.data.mapper.ListMapper;
import com.renmero.mobile.android.lib.product.data.mapper.PriceMapper;
import com.renmero.mobile.android.lib.product.data.mapper.ProductDetailsMapper;
import com.renmero.mobile.android.lib.product.data.mapper.ProductDtoMapper;
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper;
import com.renmero.mobile.android.lib.product.data.mapper.ProductListMapper;
import com.renmero.mobile.android.lib.product.data.mapper.SlotMapper;
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase;
import com.renmero.mobile.android.lib.regulars.RegularsMapper;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class ProductMapper implements ProductItemMapper {
    /**
     * Field names do not all match what the fields are used for. attributeMapper maps promotions,
     * localizedTextMapper maps prices, tagMapper maps reference prices, shelfLifeMapper maps
     * guaranteed life and regularsProvider converts regulars.
     */
    public final ListMapper attributeMapper;
    public final ProductListMapper certificationMapper;
    /**
     * Invoked afresh for each mapped product; the Boolean held in its value becomes the last
     * ProductItem argument.
     */
    public final FlowUseCase featureFlagUseCase;
    public final PriceMapper shelfLifeMapper;
    public final SlotMapper localizedTextMapper;
    public final ProductDetailsMapper tagMapper;
    public final RegularsMapper regularsProvider;
    public final ProductDtoMapper commonMapper;

    /**
     * Only stores the eight injected collaborators.
     */
    @Inject
    public ProductMapper(ListMapper attributeMapper, ProductListMapper certificationMapper, RegularsMapper regularsProvider, SlotMapper localizedTextMapper, ProductDetailsMapper tagMapper, PriceMapper shelfLifeMapper, ProductDtoMapper commonMapper, FlowUseCase featureFlagUseCase) {
        this.attributeMapper = attributeMapper;
        this.certificationMapper = certificationMapper;
        this.regularsProvider = regularsProvider;
        this.localizedTextMapper = localizedTextMapper;
        this.tagMapper = tagMapper;
        this.shelfLifeMapper = shelfLifeMapper;
        this.commonMapper = commonMapper;
        this.featureFlagUseCase = featureFlagUseCase;
    }

    @Override
    public ProductItem mapItem(ProductDto productDto, String couponId, List<PromotionDto> appliedPromoIds, FeaturedProductCampaignDto defaultFeaturedProductCampaign, String trackId) {
        List<String> retailerFinancingPlanIdsOrEmpty;
        // Computed first because promotions are mapped against these ids below; the same set is
        // also stored on the item.
        Set<String> basketPromoIds = this.commonMapper.mapSet(productDto.getBasketLines());
        String retailerProductId = productDto.getRetailerProductId();
        String productId = productDto.getProductId();
        int ageRestriction = productDto.getAgeRestriction();
        String description = productDto.getDescription();
        String productSize = productDto.getProductSize();
        // A missing size, like a missing brand below, becomes an empty string, so the item never
        // holds null for either.
        String productSizeOrEmpty = productSize == null ? "" : productSize;
        FeaturedProductCampaignDto featuredProductCampaign = productDto.getFeaturedProductCampaign();
        // A product counts as featured when it has its own campaign or a default was passed; with
        // both null it is not featured.
        boolean isFeatured = (featuredProductCampaign == null ? defaultFeaturedProductCampaign : featuredProductCampaign) != null;
        // With LocalizedTextMapper the product's price must be non-null, because its units are
        // read without a null check.
        Price price = this.localizedTextMapper.mapSlot(productDto.getPrice());
        ReferencePrice referencePrice = this.tagMapper.mapProductDetail(productDto.getReferencePrice());
        org.joda.money.Money grossPrice = productDto.getGrossPrice();
        boolean isFavorite = productDto.isFavorite();
        boolean isInShoppingList = productDto.isInShoppingList();
        // With ProductCommonMapper the icon attribute list must be non-null, because it is
        // iterated directly.
        List<IconAttribute> iconAttributes = this.commonMapper.mapList(productDto.getIconAttributes());
        QuantityRestrictionGroup quantityRestrictionGroup = this.commonMapper.mapAddress(productDto.getQuantityRestrictionGroup());
        String brand = productDto.getBrand();
        String brandOrEmpty = brand == null ? "" : brand;
        TimeRestriction timeRestriction = this.commonMapper.mapOrderStatus(productDto.getTimeRestriction());
        Boolean inCurrentCatalog = productDto.getInCurrentCatalog();
        // A missing catalog flag counts as in the catalog, while missing cross-sell and new flags
        // below count as false.
        boolean isInCurrentCatalog = inCurrentCatalog != null ? inCurrentCatalog.booleanValue() : true;
        List imageIds = productDto.getImageIds();
        List imageIdsOrEmpty = imageIds == null ? CollectionsKt.emptyList() : imageIds;
        GuaranteedProductLifeDto guaranteedProductLife = productDto.getGuaranteedProductLife();
        // Guaranteed life is mapped only when present. The PriceMapper may still return null, as
        // ShelfLifeMapper does for an unknown unit.
        GuaranteedLife guaranteedLife = guaranteedProductLife != null ? this.shelfLifeMapper.mapPrice(guaranteedProductLife) : null;
        boolean isAvailable = productDto.getAvailable();
        // Items built here always start with an empty basket; only mapProductDetails takes basket
        // data.
        BasketInfo basketInfo = BasketInfo.Companion.empty();
        CatchweightRangeDto catchweightRange = productDto.getCatchweightRange();
        // Only the max bound is checked: no range, or a range whose max is null, gives false.
        boolean hasCatchweightRange = (catchweightRange != null ? catchweightRange.getMax() : null) != null;
        org.joda.money.Money depositPrice = productDto.getDepositPrice();
        org.joda.money.Money additionalProductCharge = productDto.getAdditionalProductCharge();
        // Promotions are mapped from the product's own promotions, the ids already in the basket
        // and the applied promotions passed by the caller.
        List promotions = this.attributeMapper.map(productDto.getPromotions(), basketPromoIds, appliedPromoIds);
        String countryOfOrigin = productDto.getCountryOfOrigin();
        List taxCodesDisplayNames = productDto.getTaxCodesDisplayNames();
        OffsetDateTime lastBoughtDate = productDto.getLastBoughtDate();
        int numberOfAlternatives = productDto.getNumberOfAlternatives();
        FeaturedProductCampaignDto featuredProductCampaign2 = productDto.getFeaturedProductCampaign();
        // Uses the same fallback as isFeatured: the product's campaign first, then the default.
        // With ProductCommonMapper, a null here still yields a non-null campaign whose fields are
        // null.
        FeaturedProductCampaign featuredCampaign = this.commonMapper.mapBasketItem(featuredProductCampaign2 != null ? featuredProductCampaign2 : defaultFeaturedProductCampaign);
        ProductRatingSummary ratingSummary = this.commonMapper.mapProductDto(productDto.getRatingSummary());
        RegularDto regular = productDto.getRegular();
        // The regular is converted only when present; otherwise it stays null.
        Regular domainRegular = regular != null ? this.regularsProvider.toDomainRegular(regular) : null;
        Boolean crossSell = productDto.getCrossSell();
        boolean isCrossSell = crossSell != null ? crossSell.booleanValue() : false;
        List<String> retailerFinancingPlanIds = productDto.getRetailerFinancingPlanIds();
        // Missing financing plan ids become an empty list.
        if (retailerFinancingPlanIds == null) {
            retailerFinancingPlanIdsOrEmpty = CollectionsKt.emptyList();
        } else {
            retailerFinancingPlanIdsOrEmpty = retailerFinancingPlanIds;
        }
        // With CertificationMapper, a null icon list gives an empty list, and icons other than
        // certification and legal are dropped.
        List<ProductIcon> icons = this.certificationMapper.mapAll(productDto.getIcons());
        boolean isVerifiedPurchase = productDto.isVerifiedPurchase();
        CheckoutTimeRestriction checkoutTimeRestriction = this.commonMapper.mapProductCategory(productDto.getCheckoutTimeRestriction());
        List<String> categoryPath = productDto.getCategoryPath();
        Integer maxAvailableQuantity = productDto.getMaxAvailableQuantity();
        String hfssDisplayRestrictionGroup = productDto.getHfssDisplayRestrictionGroup();
        String checkoutTimeRestrictionMessage = productDto.getCheckoutTimeRestrictionMessage();
        String deliveryTimeRestrictionMessage = productDto.getDeliveryTimeRestrictionMessage();
        RestrictedVisibility restrictedVisibility = this.commonMapper.mapRestrictedVisibility(productDto.getRestrictedVisibility());
        ProductSeller seller = this.commonMapper.mapProductSummary(productDto.getSeller());
        CarrierInfo catchweightInfo = this.commonMapper.mapProductStatus(productDto.getCatchweightInfo());
        // Passes both image details and image ids, so details, when present, take priority over
        // the bare ids that are also kept in imageIdsOrEmpty.
        List<ProductImage> images = this.commonMapper.mapPair(productDto.getImages(), productDto.getImageIds());
        Boolean isNew = productDto.isNew();
        boolean isNewProduct = isNew != null ? isNew.booleanValue() : false;
        // The literal false after ageRestriction and the null, true, true before the flag are the
        // declared defaults of those parameters. The feature flag is read once, at mapping time, so an already mapped item keeps that value.
        return new ProductItem(productId, retailerProductId, trackId, description, productSizeOrEmpty, isFeatured, price, referencePrice, grossPrice, isFavorite, isInShoppingList, isNewProduct, iconAttributes, icons, quantityRestrictionGroup, brandOrEmpty, timeRestriction, isInCurrentCatalog, imageIdsOrEmpty, guaranteedLife, isAvailable, basketInfo, hasCatchweightRange, promotions, depositPrice, additionalProductCharge, lastBoughtDate, domainRegular, isCrossSell, couponId, ageRestriction, false, catchweightInfo, countryOfOrigin, taxCodesDisplayNames, numberOfAlternatives, featuredCampaign, ratingSummary, retailerFinancingPlanIdsOrEmpty, hfssDisplayRestrictionGroup, isVerifiedPurchase, checkoutTimeRestriction, categoryPath, maxAvailableQuantity, restrictedVisibility, checkoutTimeRestrictionMessage, deliveryTimeRestrictionMessage, basketPromoIds, seller, images, null, true, true, ((Boolean) this.featureFlagUseCase.invoke().getValue()).booleanValue());
    }

    @Override
    public List<ProductItem> mapProducts(List<ProductDto> products, String couponId, List<PromotionDto> appliedPromoIds) {
        Iterable orderProducts = products;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(orderProducts, 10));
        Iterator it = orderProducts.iterator();
        while (it.hasNext()) {
            arrayList.add(mapItem((ProductDto) it.next(), couponId, appliedPromoIds, null, null));
        }
        return (List) arrayList;
    }

    @Override
    public ProductItem mapProductDetails(OrderProductDto orderProductDto, BasketInfo basketInfo, List<PromotionDto> appliedPromoIds) {
        List imageIdsOrEmpty;
        Regular domainRegular;
        // As in mapItem, derived before promotions are mapped.
        Set<String> basketPromoIds = this.commonMapper.mapSet(orderProductDto.getBasketLines());
        String retailerProductId = orderProductDto.getRetailerProductId();
        String productId = orderProductDto.getProductId();
        int ageRestriction = orderProductDto.getAgeRestriction();
        String description = orderProductDto.getDescription();
        String productSize = orderProductDto.getProductSize();
        String productSizeOrEmpty = productSize == null ? "" : productSize;
        // Featured comes straight from the DTO flag rather than from a campaign.
        boolean isFeatured = orderProductDto.getFeatured();
        Price price = this.localizedTextMapper.mapSlot(orderProductDto.getPrice());
        ReferencePrice referencePrice = this.tagMapper.mapProductDetail(orderProductDto.getReferencePrice());
        org.joda.money.Money grossPrice = orderProductDto.getGrossPrice();
        boolean isFavorite = orderProductDto.isFavorite();
        boolean isInShoppingList = orderProductDto.isInShoppingList();
        List<IconAttribute> iconAttributes = this.commonMapper.mapList(orderProductDto.getIconAttributes());
        QuantityRestrictionGroup quantityRestrictionGroup = this.commonMapper.mapAddress(orderProductDto.getQuantityRestrictionGroup());
        String brand = orderProductDto.getBrand();
        String brandOrEmpty = brand;
        if (brand == null) {
            brandOrEmpty = "";
        }
        TimeRestriction timeRestriction = this.commonMapper.mapOrderStatus(orderProductDto.getTimeRestriction());
        Boolean inCurrentCatalog = orderProductDto.getInCurrentCatalog();
        boolean isInCurrentCatalog = inCurrentCatalog != null ? inCurrentCatalog.booleanValue() : true;
        List imageIds = orderProductDto.getImageIds();
        if (imageIds == null) {
            imageIdsOrEmpty = CollectionsKt.emptyList();
        } else {
            imageIdsOrEmpty = imageIds;
        }
        GuaranteedProductLifeDto guaranteedProductLife = orderProductDto.getGuaranteedProductLife();
        GuaranteedLife guaranteedLife = guaranteedProductLife != null ? this.shelfLifeMapper.mapPrice(guaranteedProductLife) : null;
        boolean isAvailable = orderProductDto.getAvailable();
        // A null basketInfo is replaced using getQuantity. With ProductCommonMapper this gives an
        // empty basket when the quantity is also missing.
        if (basketInfo == null) {
            basketInfo = this.commonMapper.mapQuantity(orderProductDto.getQuantity());
        }
        CatchweightRangeDto catchweightRange = orderProductDto.getCatchweightRange();
        boolean hasCatchweightRange = (catchweightRange != null ? catchweightRange.getMax() : null) != null;
        org.joda.money.Money depositPrice = orderProductDto.getDepositPrice();
        org.joda.money.Money additionalProductCharge = orderProductDto.getAdditionalProductCharge();
        List promotions = this.attributeMapper.map(orderProductDto.getPromotions(), basketPromoIds, appliedPromoIds);
        String countryOfOrigin = orderProductDto.getCountryOfOrigin();
        OffsetDateTime lastBoughtDate = orderProductDto.getLastBoughtDate();
        int numberOfAlternatives = orderProductDto.getNumberOfAlternatives();
        ProductRatingSummary ratingSummary = this.commonMapper.mapProductDto(orderProductDto.getRatingSummary());
        RegularDto regular = orderProductDto.getRegular();
        if (regular != null) {
            domainRegular = this.regularsProvider.toDomainRegular(regular);
        } else {
            domainRegular = null;
        }
        // Order products get no financing plan ids here; the list is always empty.
        List retailerFinancingPlanIds = CollectionsKt.emptyList();
        List<ProductIcon> icons = this.certificationMapper.mapAll(orderProductDto.getIcons());
        boolean isVerifiedPurchase = orderProductDto.isVerifiedPurchase();
        CheckoutTimeRestriction checkoutTimeRestriction = this.commonMapper.mapProductCategory(orderProductDto.getCheckoutTimeRestriction());
        List<String> categoryPath = orderProductDto.getCategoryPath();
        Integer maxAvailableQuantity = orderProductDto.getMaxAvailableQuantity();
        String hfssDisplayRestrictionGroup = orderProductDto.getHfssDisplayRestrictionGroup();
        String checkoutTimeRestrictionMessage = orderProductDto.getCheckoutTimeRestrictionMessage();
        String deliveryTimeRestrictionMessage = orderProductDto.getDeliveryTimeRestrictionMessage();
        RestrictedVisibility restrictedVisibility = this.commonMapper.mapRestrictedVisibility(orderProductDto.getRestrictedVisibility());
        ProductSeller seller = this.commonMapper.mapProductSummary(orderProductDto.getSeller());
        CarrierInfo catchweightInfo = this.commonMapper.mapProductStatus(orderProductDto.getCatchweightInfo());
        // Only image ids are passed, so with ProductCommonMapper every image has a null
        // description.
        List<ProductImage> images = this.commonMapper.mapPair(null, orderProductDto.getImageIds());
        List taxCodesDisplayNames = orderProductDto.getTaxCodesDisplayNames();
        Boolean isNew = orderProductDto.isNew();
        boolean isNewProduct = isNew != null ? isNew.booleanValue() : false;
        // couponId and the parameter after ageRestriction take their defaults, the rest as mapItem.
        ProductItem productItem = new ProductItem(productId, retailerProductId, null, description, productSizeOrEmpty, isFeatured, price, referencePrice, grossPrice, isFavorite, isInShoppingList, isNewProduct, iconAttributes, icons, quantityRestrictionGroup, brandOrEmpty, timeRestriction, isInCurrentCatalog, imageIdsOrEmpty, guaranteedLife, isAvailable, basketInfo, hasCatchweightRange, promotions, depositPrice, additionalProductCharge, lastBoughtDate, domainRegular, false, null, ageRestriction, false, catchweightInfo, countryOfOrigin, taxCodesDisplayNames, numberOfAlternatives, null, ratingSummary, retailerFinancingPlanIds, hfssDisplayRestrictionGroup, isVerifiedPurchase, checkoutTimeRestriction, categoryPath, maxAvailableQuantity, restrictedVisibility, checkoutTimeRestrictionMessage, deliveryTimeRestrictionMessage, basketPromoIds, seller, images, null, true, true, ((Boolean) this.featureFlagUseCase.invoke().getValue()).booleanValue());
        return productItem;
    }
}
