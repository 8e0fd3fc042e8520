/*
 * Builds impression payloads for single shop-in-shop components: grid items, hero banners and rich
 * text. The three build*Event methods only forward to the matching build*Impression methods. For
 * items and banners, a boolean picks between a detailed field list for componentised content and a
 * short one otherwise, while rich text has a single layout. Each payload pairs one EntryType with
 * an ordered list of EntryField key/value pairs taken from ComponentAnalyticsData or from the
 * caller's strings.
 */
package com.renmero.mobile.android.lib.shopinshop.analytics;

import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField.EntryFieldKey;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryType;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentAnalyticsData;

import kotlin.collections.CollectionsKt;

public abstract class ShopInShopImpressionEvents {
    /**
     * isGrid is passed on as isComponentised, so true selects the GRID_ITEM_IMPRESSION layout and
     * themeName is used as the link type.
     */
    public static final ImpressionPayload buildItemEvent(ComponentAnalyticsData data, boolean isGrid, String themeName) {
        return buildGridItemImpression(data, isGrid, themeName);
    }

    public static final ImpressionPayload buildRichTextEvent(ComponentAnalyticsData data) {
        return buildRichTextImpression(data);
    }

    /**
     * categoryName is read only when isComponentised is false; linkType and targetUrl are read
     * only when it is true.
     */
    public static final ImpressionPayload buildHeroBannerEvent(ComponentAnalyticsData data, boolean isComponentised, String categoryName, String linkType, String targetUrl) {
        return buildHeroBannerImpression(data, isComponentised, categoryName, linkType, targetUrl);
    }

    public static final ImpressionPayload buildGridItemImpression(ComponentAnalyticsData $this$buildGridItemImpression, boolean isComponentised, String themeName) {
        if (isComponentised) {
            // Componentised items send eleven fields, with themeName stored under LINK_TYPE. The
            // internal sequence is written as a string, so 2 becomes "2".
            return new ImpressionPayload(EntryType.GRID_ITEM_IMPRESSION, CollectionsKt.listOf(new EntryField[]{new EntryField(EntryFieldKey.ENTRY_ID, $this$buildGridItemImpression.getCampaignId()), new EntryField(EntryFieldKey.ENTRY_NAME, $this$buildGridItemImpression.getCampaignName()), new EntryField(EntryFieldKey.GRID_ID, $this$buildGridItemImpression.getGridId()), new EntryField(EntryFieldKey.ITEM_TYPE, $this$buildGridItemImpression.getItemType()), new EntryField(EntryFieldKey.ITEM_ID, $this$buildGridItemImpression.getItemId()), new EntryField(EntryFieldKey.SEQUENCE, String.valueOf($this$buildGridItemImpression.getInternalSequence())), new EntryField(EntryFieldKey.LINK_TYPE, themeName), new EntryField(EntryFieldKey.LINK_VALUE, $this$buildGridItemImpression.getLinkValue()), new EntryField(EntryFieldKey.LABEL, $this$buildGridItemImpression.getLabel()), new EntryField(EntryFieldKey.ALT_TEXT, $this$buildGridItemImpression.getAltText()), new EntryField(EntryFieldKey.PUBLISHED_TIMESTAMP, $this$buildGridItemImpression.getPublishedTimestamp())}));
        }
        // Otherwise the item is reported as a sub-category image with three fields: the item id as
        // sub-category id, the label as its name, and the sequence.
        return new ImpressionPayload(EntryType.SUB_CATEGORY_IMAGE_IMPRESSION, CollectionsKt.listOf(new EntryField[]{new EntryField(EntryFieldKey.SUB_CATEGORY_ID, $this$buildGridItemImpression.getItemId()), new EntryField(EntryFieldKey.SUB_CATEGORY_NAME, $this$buildGridItemImpression.getLabel()), new EntryField(EntryFieldKey.SEQUENCE, String.valueOf($this$buildGridItemImpression.getInternalSequence()))}));
    }

    public static final ImpressionPayload buildHeroBannerImpression(ComponentAnalyticsData $this$buildHeroBannerImpression, boolean isComponentised, String categoryName, String linkType, String targetUrl) {
        if (isComponentised) {
            // Componentised banners send seven fields, including the caller's linkType and
            // targetUrl; categoryName is ignored here.
            return new ImpressionPayload(EntryType.HERO_IMAGE_BANNER_IMPRESSION, CollectionsKt.listOf(new EntryField[]{new EntryField(EntryFieldKey.ENTRY_ID, $this$buildHeroBannerImpression.getCampaignId()), new EntryField(EntryFieldKey.ENTRY_NAME, $this$buildHeroBannerImpression.getCampaignName()), new EntryField(EntryFieldKey.HERO_IMAGE_ID, $this$buildHeroBannerImpression.getHeroImageId()), new EntryField(EntryFieldKey.SEQUENCE, String.valueOf($this$buildHeroBannerImpression.getInternalSequence())), new EntryField(EntryFieldKey.LINK_TYPE, linkType), new EntryField(EntryFieldKey.TARGET_URL, targetUrl), new EntryField(EntryFieldKey.PUBLISHED_TIMESTAMP, $this$buildHeroBannerImpression.getPublishedTimestamp())}));
        }
        // This branch keeps the same HERO_IMAGE_BANNER_IMPRESSION type but carries only the
        // headline and the caller's categoryName as the shop-in-shop id.
        return new ImpressionPayload(EntryType.HERO_IMAGE_BANNER_IMPRESSION, CollectionsKt.listOf(new EntryField[]{new EntryField(EntryFieldKey.SHOP_IN_SHOP_HEADLINE, $this$buildHeroBannerImpression.getHeadline()), new EntryField(EntryFieldKey.SHOP_IN_SHOP_ID, categoryName)}));
    }

    public static final ImpressionPayload buildRichTextImpression(ComponentAnalyticsData $this$buildRichTextImpression) {
        // Rich text has no componentised switch; it always reports campaign id and name, the item
        // id as rich text id, and the sequence as a string.
        return new ImpressionPayload(EntryType.RICH_TEXT_IMPRESSION, CollectionsKt.listOf(new EntryField[]{new EntryField(EntryFieldKey.CAMPAIGN_ID, $this$buildRichTextImpression.getCampaignId()), new EntryField(EntryFieldKey.CAMPAIGN_NAME, $this$buildRichTextImpression.getCampaignName()), new EntryField(EntryFieldKey.RICH_TEXT_ID, $this$buildRichTextImpression.getItemId()), new EntryField(EntryFieldKey.SEQUENCE, String.valueOf($this$buildRichTextImpression.getInternalSequence()))}));
    }
}
