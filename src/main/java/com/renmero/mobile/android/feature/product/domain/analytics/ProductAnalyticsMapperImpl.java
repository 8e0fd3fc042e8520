/*
 * Converts product data into AnalyticsProductItem records for analytics events. Full product items
 * go through fromProductItem. Depending on useMetadata, it takes the campaign labels and the
 * promoted flag either from the item's analytics metadata or from the item's own fields. It then
 * drops the labels unless the group type is a featured placement. The small resolve and has
 * helpers make these choices and hold no state. Lightweight order items take a shorter path that
 * always reads the labels and the promoted flag from the metadata passed in.
 */
package com.renmero.mobile.android.feature.product.domain.analytics;

import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata;
import com.renmero.mobile.android.core.common.datamodel.lightweight.OrderItem;
import com.renmero.mobile.android.core.common.domain.model.CheckoutWalkInfo;
import com.renmero.mobile.android.core.common.domain.model.ContentSource;
import com.renmero.mobile.android.core.common.domain.model.FeaturedProductCampaign;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign;
import com.renmero.mobile.android.core.common.domain.model.Regular;
import com.renmero.mobile.android.core.common.domain.model.TimeRestriction;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem;
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableReason;
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary;
import com.renmero.mobile.android.core.common.domain.model.product.ProductSeller;
import com.renmero.mobile.android.lib.product.domain.analytics.ProductAnalyticsMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Maps [ProductItem] to [AnalyticsProductItem].
 */
public final class ProductAnalyticsMapperImpl implements ProductAnalyticsMapper {

    @Inject
    public ProductAnalyticsMapperImpl() {
    }

    /**
     * Maps each item in order and passes its zero-based position as the index, so a list of three
     * yields indexes 0, 1 and 2. Only useMetadata and defaultListName vary between items, and the
     * interface's defaults helper supplies the remaining arguments.
     */
    @Override
    public List fromProductItemList(List items, boolean useMetadata, String defaultListName) {
        Iterable iterable = (Iterable) items;
        // Sizes the result to the input when the input is a Collection; otherwise the capacity
        // starts at 10.
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            // The index only goes negative after the counter wraps past Integer.MAX_VALUE. In that
            // case the Kotlin helper throws ArithmeticException rather than passing a negative
            // position on.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            result.add(ProductAnalyticsMapper.fromProductItemDefaults(this, (ProductItem) item, index, null,
                    defaultListName, useMetadata, 0, null, null, null, null, null, 2020, null));
            index = nextIndex;
        }
        return result;
    }

    /**
     * Builds an analytics item from an order line using only the caller's list name, index,
     * metadata and category path. Promotions, rating and seller fields stay empty, and the content
     * source is UNKNOWN. With null metadata, for example, both labels are null, hasLabels and the
     * promoted flag are false, and the metadata list name is null.
     */
    @Override
    public AnalyticsProductItem fromLightweightItem(OrderItem orderItem, int index, String listName,
            AnalyticsMetadata metadata, List categoryPath) {
        String retailerProductId = orderItem.getRetailerProductId();
        String name = orderItem.getName();
        // A missing name is sent as an empty string rather than null.
        String safeName = name == null ? "" : name;
        int quantity = orderItem.getQuantity();
        org.joda.money.Money price = orderItem.getPrice();
        String brand = orderItem.getVariant();
        String sku = orderItem.getBrand();
        String metadataListName = metadata != null ? metadata.getItemListName() : null;
        Boolean promoted;
        boolean isPromoted;
        // The metadata favorite flag is boxed, so a null value becomes false, and so does missing
        // metadata.
        if (metadata != null && (promoted = metadata.getFavorite()) != null) {
            isPromoted = promoted;
        } else {
            isPromoted = false;
        }
        // True when either the campaign id or the campaign name is present; an id of "c1" with a
        // null name still counts.
        boolean hasLabels = hasLabels(metadata != null ? metadata.getFeaturedCampaignId() : null,
                metadata != null ? metadata.getFeaturedCampaignName() : null);
        String labelOne = metadata != null ? metadata.getFeaturedCampaignId() : null;
        String labelTwo = metadata != null ? metadata.getFeaturedCampaignName() : null;
        // A null category path is replaced with an empty list.
        List categories = categoryPath == null ? CollectionsKt.emptyList() : categoryPath;
        return new AnalyticsProductItem(sku, labelOne, labelTwo, isPromoted, hasLabels, safeName, price,
                metadataListName, null, CollectionsKt.emptyList(), quantity, null, retailerProductId, listName, index,
                brand, false, categories, null, null, ContentSource.UNKNOWN, null, null, null, null, null, false, false,
                "", null, false, CollectionsKt.emptyList(), null, null, true);
    }

    /**
     * Builds the full analytics record for a catalog product. For example, take group type
     * "search", a promoted campaign id "c1" and useMetadata false. Both labels are cleared,
     * isFeaturedWithLabels is false, the content source is UNKNOWN, no campaign track id is sent,
     * and the tags hold "New" only if the product is new.
     */
    @Override
    public AnalyticsProductItem fromProductItem(ProductItem productItem, int index, String listId, String listName,
            boolean useMetadata, int scopeSize, String pageId, String groupType, CheckoutWalkInfo checkoutWalkInfo,
            String planName, String slot) {
        // Decided from the group type before the labels are read, because a non-featured placement
        // nulls both labels below.
        boolean isFeatured = isFeaturedPlacement(productItem.getGroupType());
        String labelOne = resolveLabelOne(productItem, useMetadata);
        String labelTwo = resolveLabelTwo(productItem, useMetadata);
        if (!isFeatured) {
            labelOne = null;
        }
        if (!isFeatured) {
            labelTwo = null;
        }
        // Requires a featured placement and at least one remaining label. It controls the campaign
        // track id, the content source and the "Featured" tag.
        boolean isFeaturedWithLabels = isFeaturedWithValues(isFeatured, labelOne, labelTwo);
        String retailerProductId = productItem.getRetailerProductId();
        String name = productItem.getDescription();
        org.joda.money.Money price = productItem.getPrice().getFinalCost();
        String brand = productItem.getProductSize();
        String sku = productItem.getBrand();
        String resolvedListName;
        // An explicit list name always wins. Otherwise the metadata list name is used only when
        // useMetadata is set, so a null listName with useMetadata false yields null.
        if (listName == null) {
            AnalyticsMetadata metadata = productItem.getMeta();
            String metadataListName = metadata != null ? metadata.getItemListName() : null;
            resolvedListName = useMetadata ? metadataListName : null;
        } else {
            resolvedListName = listName;
        }
        boolean isPromoted = resolveBooleanFlag(productItem, useMetadata);
        ProductRatingSummary ratingSummary = productItem.getProductRatingSummary();
        // Boxed so that a product without a rating summary reports null instead of zero.
        Float averageRating = ratingSummary != null ? Float.valueOf(ratingSummary.getOverallRating()) : null;
        boolean hasOffer = productItem.isPurchasable();
        String department = productItem.getHfssDisplayRestrictionGroup();
        List categoryPath = productItem.getCategoryPath();
        ProductSeller seller = productItem.getSeller();
        String sellerName = seller != null ? seller.getName() : null;
        String productId = productItem.getProductId();
        boolean isMarketplace = productItem.isInList();
        Regular regular = productItem.getRegular();
        boolean isRegular = regular != null ? regular.isActive() : false;
        UnavailableReason unavailableReason = resolveOrderChangeType(productItem);
        List promotions = productItem.getPromotions();
        String productCode = productItem.getPlacementTrackId();
        FeaturedProductCampaign campaign = productItem.getFeaturedProductCampaign();
        String campaignId = campaign != null ? campaign.getTrackId() : null;
        String featuredCampaignId = isFeaturedWithLabels ? campaignId : null;
        String placement = productItem.getGroupType();
        ContentSource contentSource;
        // Falls back to UNKNOWN in three cases: the labels are not featured, there is no campaign,
        // or the campaign has no source.
        if (isFeaturedWithLabels) {
            FeaturedProductCampaign featuredCampaign = productItem.getFeaturedProductCampaign();
            if (featuredCampaign != null) {
                contentSource = featuredCampaign.getSource();
                if (contentSource == null) {
                    contentSource = ContentSource.UNKNOWN;
                }
            } else {
                contentSource = ContentSource.UNKNOWN;
            }
        } else {
            contentSource = ContentSource.UNKNOWN;
        }
        boolean isNew = productItem.isNew();
        // Holds at most one tag. "Featured" takes precedence, so a new product with featured
        // labels is tagged only "Featured".
        List tags = CollectionsKt.createListBuilder();
        if (isFeaturedWithLabels) {
            tags.add("Featured");
        } else if (productItem.isNew()) {
            tags.add("New");
        }
        List builtTags = CollectionsKt.build(tags);
        boolean isFavourite = productItem.isSelected();
        return new AnalyticsProductItem(sku, labelOne, labelTwo, isPromoted, isFeaturedWithLabels, name, price,
                resolvedListName, listId, promotions, scopeSize, averageRating, retailerProductId, sellerName, index,
                brand, hasOffer, categoryPath, checkoutWalkInfo, pageId, contentSource, featuredCampaignId,
                productCode, groupType, placement, department, isMarketplace, isRegular, productId,
                unavailableReason, isNew, builtTags, planName, slot, isFavourite);
    }

    /**
     * When useMetadata is set, reads the promoted flag from the metadata's favorite field and
     * defaults to false if the metadata or the field is null. Without useMetadata, the product's
     * own isFavorite value is used.
     */
    public final boolean resolveBooleanFlag(ProductItem productItem, boolean useMetadata) {
        if (useMetadata) {
            AnalyticsMetadata metadata = productItem.getMeta();
            if (metadata != null) {
                Boolean promoted = metadata.getFavorite();
                if (promoted != null) {
                    return promoted;
                }
            }
            return false;
        }
        return productItem.isFavorite();
    }

    /**
     * When useMetadata is set, returns the metadata's featured campaign id or null and ignores the
     * product's campaign. Otherwise it returns the promoted campaign id, or null if the campaign
     * or its promoted campaign is missing.
     */
    public final String resolveLabelOne(ProductItem productItem, boolean useMetadata) {
        String label = null;
        if (useMetadata) {
            AnalyticsMetadata metadata = productItem.getMeta();
            return metadata != null ? metadata.getFeaturedCampaignId() : label;
        }
        FeaturedProductCampaign campaign = productItem.getFeaturedProductCampaign();
        if (campaign != null) {
            PromotedCampaign promotedCampaign = campaign.getPromotedCampaign();
            if (promotedCampaign != null) {
                label = promotedCampaign.getId();
            }
        }
        return label;
    }

    /**
     * Works like resolveLabelOne but yields a name: the metadata's featured campaign name, or the
     * promoted campaign's name.
     */
    public final String resolveLabelTwo(ProductItem productItem, boolean useMetadata) {
        String label = null;
        if (useMetadata) {
            AnalyticsMetadata metadata = productItem.getMeta();
            return metadata != null ? metadata.getFeaturedCampaignName() : label;
        }
        FeaturedProductCampaign campaign = productItem.getFeaturedProductCampaign();
        if (campaign != null) {
            PromotedCampaign promotedCampaign = campaign.getPromotedCampaign();
            if (promotedCampaign != null) {
                label = promotedCampaign.getName();
            }
        }
        return label;
    }

    /**
     * OUT_OF_STOCK is returned whenever the product is unavailable or outside the current catalog.
     * Otherwise TIME_RESTRICTION is returned only if the restriction flag is set and both
     * deliverable-from and deliverable-to are present. A restriction with only a start, for
     * example, yields null, meaning no reason.
     */
    public final UnavailableReason resolveOrderChangeType(ProductItem productItem) {
        if (productItem.isAvailable() && productItem.getInCurrentCatalog()) {
            if (productItem.getHasRestriction()) {
                TimeRestriction startRestriction = productItem.getTimeRestriction();
                if ((startRestriction != null ? startRestriction.getDeliverableFrom() : null) != null) {
                    TimeRestriction endRestriction = productItem.getTimeRestriction();
                    if ((endRestriction != null ? endRestriction.getDeliverableTo() : null) != null) {
                        return UnavailableReason.TIME_RESTRICTION;
                    }
                }
            }
            return null;
        }
        return UnavailableReason.OUT_OF_STOCK;
    }

    /**
     * Shared by both label checks, so one present label is enough.
     */
    public final boolean hasEitherValue(String label1, String label2) {
        return label1 != null || label2 != null;
    }

    public final boolean isFeaturedWithValues(boolean isFeatured, String label1, String label2) {
        return isFeatured && hasEitherValue(label1, label2);
    }

    public final boolean hasLabels(String label1, String label2) {
        return hasEitherValue(label1, label2);
    }

    // A missing placement counts as featured.
    public final boolean isFeaturedPlacement(String placement) {
        // Matching is exact and case-sensitive, so "Featured" is not a featured placement.
        return placement == null
                || SetsKt.setOf(new String[]{"featured", "featured_cross_sell", "shoppable_banner"}).contains(placement);
    }
}
