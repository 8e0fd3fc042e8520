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

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Maps [ProductItem] to [AnalyticsProductItem].
 */
public final class ProductAnalyticsMapperImpl implements ProductAnalyticsMapper {

    /**
     * Each item is mapped with its zero-based position as index, so the first item gets 0 and the
     * third gets 2. The default list name is passed as the list name for every item.
     */
    @Override
    public List fromProductItemList(List items, boolean useMetadata, String defaultListName) {
        Iterable iterable = (Iterable) items;
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            result.add(ProductAnalyticsMapper.fromProductItem$default(this, (ProductItem) item, index, null,
                    defaultListName, useMetadata, 0, null, null, null, null, null, 2020, null));
            index = nextIndex;
        }
        return result;
    }

    /**
     * Lightweight order items skip the placement check, so metadata labels are kept as they are. A
     * null name becomes "" and a missing promoted flag means not promoted.
     */
    @Override
    public AnalyticsProductItem fromLightweightItem(OrderItem orderItem, int index, String listName,
            AnalyticsMetadata metadata, List categoryPath) {
        String retailerProductId = orderItem.getRetailerProductId();
        String name = orderItem.getName();
        String safeName = name == null ? "" : name;
        int quantity = orderItem.getQuantity();
        org.joda.money.Money price = orderItem.getPrice();
        String brand = orderItem.getBrand();
        String sku = orderItem.getSku();
        String metadataListName = metadata != null ? metadata.getListName() : null;
        Boolean promoted;
        boolean isPromoted;
        if (metadata != null && (promoted = metadata.isPromoted()) != null) {
            isPromoted = promoted;
        } else {
            isPromoted = false;
        }
        // True when either label is present, so a first label with no second label still counts.
        boolean hasLabels = hasLabels(metadata != null ? metadata.getLabelOne() : null,
                metadata != null ? metadata.getLabelTwo() : null);
        String labelOne = metadata != null ? metadata.getLabelOne() : null;
        String labelTwo = metadata != null ? metadata.getLabelTwo() : null;
        List categories = categoryPath == null ? CollectionsKt.emptyList() : categoryPath;
        return new AnalyticsProductItem(sku, labelOne, labelTwo, isPromoted, hasLabels, safeName, price,
                metadataListName, null, null, quantity, null, retailerProductId, listName, index, brand, false,
                categories, null, null, null, null, null, null, null, null, false, false, null, null, false, null,
                null, null, false, -33750272, 7, null);
    }

    /**
     * Labels, the featured campaign id and the content source are reported only for featured
     * placements that carry at least one label. All other values are copied from the item.
     */
    @Override
    public AnalyticsProductItem fromProductItem(ProductItem productItem, int index, String listId, String listName,
            boolean useMetadata, int scopeSize, String pageId, String groupType, CheckoutWalkInfo checkoutWalkInfo,
            String planName, String slot) {
        boolean isFeatured = isFeaturedPlacement(productItem.getPlacement());
        String labelOne = resolveLabelOne(productItem, useMetadata);
        String labelTwo = resolveLabelTwo(productItem, useMetadata);
        // Non-featured placements never report labels, even when metadata or the campaign supplies
        // them.
        if (!isFeatured) {
            labelOne = null;
        }
        if (!isFeatured) {
            labelTwo = null;
        }
        boolean isFeaturedWithLabels = isFeaturedWithValues(isFeatured, labelOne, labelTwo);
        String retailerProductId = productItem.getRetailerProductId();
        String name = productItem.getName();
        org.joda.money.Money price = productItem.getPricing().getPrice();
        String brand = productItem.getBrand();
        String sku = productItem.getSku();
        String resolvedListName;
        // An explicit list name wins. Without one, the metadata list name is used only when
        // useMetadata is set, and otherwise there is none.
        if (listName == null) {
            AnalyticsMetadata metadata = productItem.getAnalyticsMetadata();
            String metadataListName = metadata != null ? metadata.getListName() : null;
            resolvedListName = useMetadata ? metadataListName : null;
        } else {
            resolvedListName = listName;
        }
        boolean isPromoted = resolveBooleanFlag(productItem, useMetadata);
        ProductRatingSummary ratingSummary = productItem.getRatingSummary();
        Float averageRating = ratingSummary != null ? Float.valueOf(ratingSummary.getAverageRating()) : null;
        boolean hasOffer = productItem.hasOffer();
        String department = productItem.getDepartment();
        List categoryPath = productItem.getCategoryPath();
        ProductSeller seller = productItem.getSeller();
        String sellerName = seller != null ? seller.getName() : null;
        String productId = productItem.getProductId();
        boolean isMarketplace = productItem.isMarketplace();
        Regular regular = productItem.getRegular();
        boolean isRegular = regular != null ? regular.isRegular() : false;
        UnavailableReason unavailableReason = resolveOrderChangeType(productItem);
        List promotions = productItem.getPromotions();
        String productCode = productItem.getProductCode();
        FeaturedProductCampaign campaign = productItem.getFeaturedCampaign();
        String campaignId = campaign != null ? campaign.getId() : null;
        String featuredCampaignId = isFeaturedWithLabels ? campaignId : null;
        String placement = productItem.getPlacement();
        // The content source falls back to UNKNOWN unless the item is featured with labels and its
        // campaign names a source.
        ContentSource contentSource;
        if (isFeaturedWithLabels) {
            FeaturedProductCampaign featuredCampaign = productItem.getFeaturedCampaign();
            if (featuredCampaign != null) {
                contentSource = featuredCampaign.getContentSource();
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
        // At most one tag is added, and "Featured" takes priority. A new featured item is
        // therefore tagged only "Featured", while isNew is still reported separately.
        List tags = CollectionsKt.createListBuilder();
        if (isFeaturedWithLabels) {
            tags.add("Featured");
        } else if (productItem.isNew()) {
            tags.add("New");
        }
        List builtTags = CollectionsKt.build(tags);
        boolean isFavourite = productItem.isFavourite();
        return new AnalyticsProductItem(sku, labelOne, labelTwo, isPromoted, isFeaturedWithLabels, name, price,
                resolvedListName, listId, promotions, scopeSize, averageRating, retailerProductId, sellerName, index,
                brand, hasOffer, categoryPath, checkoutWalkInfo, pageId, contentSource, featuredCampaignId,
                productCode, groupType, placement, department, isMarketplace, isRegular, productId,
                unavailableReason, isNew, builtTags, planName, slot, isFavourite);
    }

    /**
     * With useMetadata, the flag comes only from metadata and is false when the metadata or its
     * flag is missing. Otherwise the item's own promoted flag is used.
     */
    public final boolean resolveBooleanFlag(ProductItem productItem, boolean useMetadata) {
        if (useMetadata) {
            AnalyticsMetadata metadata = productItem.getAnalyticsMetadata();
            if (metadata != null) {
                Boolean promoted = metadata.isPromoted();
                if (promoted != null) {
                    return promoted;
                }
            }
            return false;
        }
        return productItem.isPromoted();
    }

    /**
     * With useMetadata, the metadata label is returned as is, even when null, with no fallback to
     * the campaign. Otherwise the promoted campaign's label is returned, or null if there is none.
     */
    public final String resolveLabelOne(ProductItem productItem, boolean useMetadata) {
        String label = null;
        if (useMetadata) {
            AnalyticsMetadata metadata = productItem.getAnalyticsMetadata();
            return metadata != null ? metadata.getLabelOne() : label;
        }
        FeaturedProductCampaign campaign = productItem.getFeaturedCampaign();
        if (campaign != null) {
            PromotedCampaign promotedCampaign = campaign.getPromotedCampaign();
            if (promotedCampaign != null) {
                label = promotedCampaign.getLabelOne();
            }
        }
        return label;
    }

    /**
     * Same rules as resolveLabelOne, applied to the second label.
     */
    public final String resolveLabelTwo(ProductItem productItem, boolean useMetadata) {
        String label = null;
        if (useMetadata) {
            AnalyticsMetadata metadata = productItem.getAnalyticsMetadata();
            return metadata != null ? metadata.getLabelTwo() : label;
        }
        FeaturedProductCampaign campaign = productItem.getFeaturedCampaign();
        if (campaign != null) {
            PromotedCampaign promotedCampaign = campaign.getPromotedCampaign();
            if (promotedCampaign != null) {
                label = promotedCampaign.getLabelTwo();
            }
        }
        return label;
    }

    /**
     * An unavailable or out-of-stock item gives OUT_OF_STOCK, even when it also has a time
     * restriction. A sellable item gives TIME_RESTRICTION only when both start and end are set,
     * and otherwise null.
     */
    public final UnavailableReason resolveOrderChangeType(ProductItem productItem) {
        if (productItem.isAvailable() && productItem.isInStock()) {
            if (productItem.hasTimeRestriction()) {
                TimeRestriction startRestriction = productItem.getTimeRestriction();
                if ((startRestriction != null ? startRestriction.getStart() : null) != null) {
                    TimeRestriction endRestriction = productItem.getTimeRestriction();
                    if ((endRestriction != null ? endRestriction.getEnd() : null) != null) {
                        return UnavailableReason.TIME_RESTRICTION;
                    }
                }
            }
            return null;
        }
        return UnavailableReason.OUT_OF_STOCK;
    }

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
        // Besides a null placement, only these three exact values count as featured.
        return placement == null
                || SetsKt.setOf(new String[]{"featured", "featured_cross_sell", "shoppable_banner"}).contains(placement);
    }
}
