/*
 * Groups the impressions of one page view into an analytics event that implements
 * WebEventSerializer. serialize flattens the payloads into a PageComponentEventDto, with one
 * component per payload and one field per entry in list order, then passes it to the config for
 * JSON encoding. The page view id comes from sessionId and must be set by the time serialize runs.
 * The data id comes from the inherited eventIdString. equals, hashCode and toString look only at
 * sessionId and the impressions. The nested enums supply the wire names: a payload kind is sent as
 * its constant name, and a field key is sent as its id string.
 */
package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.dto.PageComponentEventDto
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID
import kotlin.time.Duration

/**
 * Impressions seen on one page view, sent together: one [ImpressionPayload] per kind of
 * impression, each with its entry fields. [sessionId] is the page view the impressions belong to.
 */
class EventBatch(
    override val sessionId: UUID?,
    val impressions: List<ImpressionPayload>,
) : AnalyticsEvent(), WebEventSerializer {

    /**
     * Returns the same value as sessionId, under the name the DTO uses. It may be null here, but
     * serialize rejects null, so a batch built without a session id can be compared and printed
     * but not serialized.
     */
    val pageViewId: UUID?
        get() = sessionId

    /**
     * Alias for impressions; AnalyticsEventMapper.toDto reads it.
     */
    val impressionPayloads: List<ImpressionPayload>
        get() = impressions

    /**
     * Comes from the inherited eventIdString and becomes the DTO's data id. It plays no part in
     * equals, hashCode or toString.
     */
    val dataId: String
        get() = eventIdString

    /** One page component a payload, one field an entry, in their order. */
    override fun serialize(config: WebAnalyticsConfig): String {
        // Example: a CARD_IMPRESSION payload with one entry (CARD_POSITION, "3") and the default
        // duration becomes a component named "CARD_IMPRESSION" with Duration.ZERO and a single
        // field ("cardPosition", "3"). An empty impressions list gives an empty component list.
        // Repeated keys in one payload stay as separate fields.
        val components = impressions.map { payload ->
            PageComponentEventDto.PageComponentDto(
                payload.componentName.toString(),
                payload.duration,
                payload.entries.map { PageComponentEventDto.FieldDto(it.key.id, it.value) },
            )
        }
        // checkNotNull throws IllegalStateException when the page view id is null, before any JSON
        // is made. AnalyticsEventMapper.toDto builds the same DTO the same way, so keep the two in
        // step if the mapping changes.
        val dto = PageComponentEventDto(PageComponentEventDto.Data(dataId, checkNotNull(pageViewId), components))
        return config.serializeToJson(dto, PageComponentEventDto.serializer())
    }

    /**
     * Two batches with the same session id and equal impression lists are equal even when their
     * dataId values differ. List equality follows order, so the same payloads in a different order
     * are not equal.
     */
    override fun equals(other: Any?): Boolean =
        other is EventBatch && other.sessionId == sessionId && other.impressions == impressions

    /**
     * Uses the same two values as equals, which keeps hashing consistent with equality. A null
     * sessionId counts as 0, so a batch with no session id and no impressions hashes to 31 * 0 + 1
     * = 1, since an empty list's hash code is 1.
     */
    override fun hashCode(): Int = 31 * (sessionId?.hashCode() ?: 0) + impressions.hashCode()

    override fun toString(): String = "EventBatch(sessionId=$sessionId, impressions=$impressions)"

    /**
     * Data class equality covers kind, entries and duration. Two payloads that differ only in
     * duration are therefore not equal, and neither are batches that hold them.
     */
    data class ImpressionPayload(
        val entryType: EntryType,
        val entryFields: List<EntryField>,
        val duration: Duration = Duration.ZERO,
    ) {
        /** For Java callers, which cannot call the constructor that takes the inline Duration. */
        constructor(entryType: EntryType, entryFields: List<EntryField>) : this(entryType, entryFields, Duration.ZERO)

        val componentName: EntryType
            get() = entryType

        val entries: List<EntryField>
            get() = entryFields

        /**
         * serialize sends a kind as componentName.toString(). For these constants that is the
         * constant's name, so renaming a constant changes what is sent.
         */
        enum class EntryType {
            ALL_PRODUCTS_CHECKBOX_IMPRESSION,
            BACK_TO_TOP_BUTTON_IMPRESSION,
            CARD_IMPRESSION,
            CARRIER_SELECTION_CARD_IMPRESSION,
            CATEGORY_TILE_IMPRESSION,
            CHANGE_DELIVERY_METHOD_OR_ADDRESS_BUTTON_IMPRESSION,
            CONTENT_BLOCK_IMPRESSION,
            COUPON_ONBOARDING_CARD_IMPRESSION,
            DELIVERY_CARD_IMPRESSION,
            DELIVERY_DESTINATION_MODAL_PROPOSITION_OPTION_IMPRESSION,
            DURATIONGROUP_TOGGLE_DISPLAYED,
            FAB_IMPRESSION,
            FOOTER_LEGAL_TEXT_IMPRESSION,
            FREE_DELIVERY_THRESHOLD,
            GIFT_CARD_SECTION_IMPRESSION,
            GLOBAL_NAVIGATION_BAR_IMPRESSION,
            GRID_IMPRESSION,
            GRID_ITEM_IMPRESSION,
            HERO_IMAGE_BANNER_IMPRESSION,
            HOMEPAGE_BOX_DDS_IMPRESSION,
            IMAGE_IMPRESSION,
            LEARN_MORE_BUTTON_IMPRESSION,
            LIST_IMPRESSION,
            MENU_CAMPAIGN_IMPRESSION,
            MINI_DDS_PROPOSITION_CARD_IMPRESSION,
            PRODUCT_CLUSTERS_FILTERS_IMPRESSION,
            PRODUCT_OVERALL_RATINGS_DASHBOARD_IMPRESSION,
            PRODUCT_REVIEW_IMPRESSION,
            PROMO_LINK_IMPRESSION,
            RECIPE_COLLECTION_IMPRESSION,
            RECIPE_IMPRESSION,
            RICH_TEXT_IMPRESSION,
            SEARCH_SUGGESTION_IMPRESSION,
            SEASONAL_SLOTS_BANNER_IMPRESSION,
            SHOW_ALL_FAVORITES_FILTER_BUTTON_IMPRESSION,
            SLOT_IMPRESSION,
            SOME_ITEMS_UNABLE_TO_ADD_IMPRESSION,
            SUBSTITUTE_IMPRESSION,
            SUB_CATEGORY_IMAGE_IMPRESSION,
            WALLET_ITEM_IMPRESSION,
        }

        /** One field of an impression: [key] names it on the wire through its [EntryFieldKey.id]. */
        data class EntryField(
            val key: EntryFieldKey,
            val value: String,
        ) {
            /**
             * Only id reaches the DTO; the constant names are never sent. A constant can be
             * renamed without changing the output, but editing an id changes the field name on the
             * wire.
             */
            enum class EntryFieldKey(val id: String) {
                ADDRESS_ID("addressId"),
                ADVERT_ID("advertId"),
                ALT_TEXT("altText"),
                AVAILABLE_GROUPS("availableGroups"),
                BUTTON_TYPE("buttonType"),
                CAMPAIGN_ID("campaignId"),
                CAMPAIGN_NAME("campaignName"),
                CARD_ORDER_STATUS("cardOrderStatus"),
                CARD_POSITION("cardPosition"),
                CARD_TYPE("cardType"),
                CARRIER_DELIVERY_PRICE("carrierDeliveryPrice"),
                CARRIER_NAME("carrierName"),
                CARRIER_POSITION("carrierPosition"),
                CATEGORY_ID("categoryId"),
                CHARGE_INFO("chargeInfo"),
                CHECKOUT_CORRELATION_ID("checkoutCorrelationId"),
                COLLECTION_TIME_IN_MINUTES("collectionTimeInMinutes"),
                CONTENT_BLOCK_ADVERT_ID("contentBlockAdvertId"),
                CONTENT_BLOCK_ENTRY_ID("contentBlockEntryId"),
                CONTENT_BLOCK_ENTRY_NAME("contentBlockEntryName"),
                CONTENT_BLOCK_TYPE("contentBlockType"),
                CONTENT_SOURCE("contentSource"),
                DELIVERY_DESTINATION_ID("deliveryDestinationId"),
                DELIVERY_OPTION("deliveryOption"),
                DELIVERY_PRICE_AMOUNT("deliveryPriceAmount"),
                DELIVERY_PRICE_CURRENCY("deliveryPriceCurrency"),
                DELIVERY_PROPOSITION_ID("deliveryPropositionId"),
                DELIVERY_PROPOSITION_NAME("deliveryPropositionName"),
                DELIVERY_PROPOSITION_SLOT_AVAILABLE("deliveryPropositionSlotAvailable"),
                DELIVERY_PROPOSITION_STATE("deliveryPropositionState"),
                DELIVERY_TIME_IN_MINUTES("deliveryTimeInMinutes"),
                ENTRY_ID("entryId"),
                ENTRY_NAME("entryName"),
                EVENT_HEADLINE("eventHeadline"),
                EVENT_ID("eventId"),
                EXTERNAL_COLLECTION_POINT_ID("externalCollectionPointId"),
                FAB_TYPE("fabType"),
                FORMAT("format"),
                GRID_ID("gridId"),
                GRID_LAYOUT("gridLayout"),
                GRID_TYPE("gridType"),
                GROUP_NAME("groupName"),
                GROUP_SEQUENCE("groupSequence"),
                GROUP_TYPE("groupType"),
                HERO_IMAGE_ID("heroImageId"),
                INTERVAL_TIME_ZONE_OFFSET("intervalTimeZoneOffset"),
                IS_CHECKBOX_SELECTED("isCheckboxSelected"),
                IS_DEFAULT("isDefault"),
                IS_TEMPORARY("isTemporary"),
                IS_ORDER_EDITABLE("isOrderEditable"),
                ITEM_ID("itemId"),
                ITEM_TYPE("itemType"),
                LABEL("label"),
                LINK_TYPE("linkType"),
                LINK_VALUE("linkValue"),
                LIST_ID("listId"),
                LIST_SEQUENCE("listSequence"),
                LIST_TOTAL_UNITS("listTotalUnits"),
                LOCATION("location"),
                MENU_CAMPAIGN_ADVERT_ID("menuCampaignAdvertId"),
                MENU_CAMPAIGN_ID("menuCampaignId"),
                MENU_CAMPAIGN_NAME("menuCampaignName"),
                MENU_CAMPAIGN_SEQUENCE("menuCampaignSequence"),
                ORDER_ID("orderId"),
                OVERALL_RATING("overallRating"),
                PLACEMENT("placement"),
                POTENTIAL_SUBSTITUTIONS("potentialSubstitutions"),
                PRODUCT_ID("productId"),
                PRODUCT_SEQUENCE("productSequence"),
                PRODUCT_STAR_RATING("productStarRating"),
                PROGRESS_REACHED("progressReached"),
                PROMOTION_ID("promotionId"),
                PROMOTION_PRESENTATION("promotionPresentation"),
                PROMOTION_SEQUENCE("promotionSequence"),
                PROMOTION_TEXT("promotionText"),
                PROMOTION_TYPE("promotionType"),
                PUBLISHED_TIMESTAMP("publishedTimestamp"),
                QUANTITY("quantity"),
                /**
                 * The ids follow the constants in camel case, and digits stay in place:
                 * RATING_COUNT_1_STAR is sent as ratingCount1Star.
                 */
                RATING_COUNT_1_STAR("ratingCount1Star"),
                RATING_COUNT_2_STAR("ratingCount2Star"),
                RATING_COUNT_3_STAR("ratingCount3Star"),
                RATING_COUNT_4_STAR("ratingCount4Star"),
                RATING_COUNT_5_STAR("ratingCount5Star"),
                REACHED_THRESHOLD("reachedThreshold"),
                REASON("reason"),
                RECIPE_COLLECTION_ID("recipeCollectionId"),
                RECIPE_COLLECTION_NAME("recipeCollectionName"),
                RECIPE_ID("recipeId"),
                RECIPE_NAME("recipeName"),
                RECIPE_SERVES("recipeServes"),
                RECIPE_TOTAL_TIME("recipeTotalTime"),
                RESPONSE_FROM_RETAILER("responseFromRetailer"),
                RETAILER_PRODUCT_ID("retailerProductId"),
                RICH_TEXT_ID("richTextId"),
                SEASONAL_SLOT_PERIOD_ID("seasonalSlotPeriodId"),
                SEGMENT_ID("segmentId"),
                SELECTED_GROUP("selectedGroup"),
                SEQUENCE("sequence"),
                SHOP_IN_SHOP_HEADLINE("shopInShopHeadline"),
                SHOP_IN_SHOP_ID("shopInShopId"),
                SIZE("size"),
                SLOT_END_TIME("slotEndTime"),
                SLOT_IS_AVAILABLE("slotIsAvailable"),
                SLOT_SEQUENCE("slotSequence"),
                SLOT_START_TIME("slotStartTime"),
                SLOT_TYPE("slotType"),
                SUBMITTED_DATE("submittedDate"),
                SUBSTITUTE_PRODUCT_ID("substituteProductId"),
                SUB_CATEGORY_ID("subCategoryId"),
                SUB_CATEGORY_NAME("subCategoryName"),
                SUGGESTION_LOCATION("suggestionLocation"),
                SUGGESTION_SEARCH_SUGGESTION_TYPE("suggestionSearchSuggestionType"),
                SUGGESTION_SEARCH_TERM("suggestionSearchTerm"),
                SUGGESTION_SEQUENCE("suggestionSequence"),
                TARGET_URL("targetUrl"),
                TYPE("type"),
                WALLET_ITEM_ID("walletItemId"),
            }
        }
    }
}
