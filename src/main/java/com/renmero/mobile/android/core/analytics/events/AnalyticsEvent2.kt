/*
 * Reports a list of parameters, each a key with values, tied to one page view. It serializes
 * itself to JSON through the web analytics config, together with its event id. Its session id is
 * the page view id, replacing the null the base class gives. If no event id has been set, the id
 * goes into the JSON as the text null rather than failing.
 */
package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.dto.PageAttributesEventDto
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

/**
 * Page attributes reported for a page view: each parameter is a key with its values. The page view
 * id stands as the session id, as for PageEvent.
 */
open class AnalyticsEvent2(
    val pageViewId: UUID,
    val parameters: List<EventParameter>,
) : AnalyticsEvent(), WebEventSerializer {

    /**
     * Narrows the base property to non-null, so every instance of this event has a session id.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * The DTO is built from eventIdString, which never throws. Serializing before an id is set
     * therefore still works, but passes the text null in place of an id.
     */
    override fun serialize(config: WebAnalyticsConfig): String =
        config.serializeToJson(PageAttributesEventDto(eventIdString, this), PageAttributesEventDto.serializer())

    /**
     * One key carries any number of values. The type does not reject an empty value list or the
     * same key appearing twice in the parameter list.
     */
    data class EventParameter(
        val key: EventParameterKey,
        val values: List<String>,
    ) {
        /** The page attribute types; [id] is the type as sent, here the constant's own name. */
        enum class EventParameterKey {
                ACTIVE_CHECKOUT_GROUP_ID,
                ADD_PAYMENT_TYPE,
                AGE_CHECK_REQUIRED,
                BASKET_ID,
                BASKET_VALUE_AMOUNT,
                BASKET_VALUE_CURRENCY,
                BOLD_TEXT,
                BREADCRUMBS,
                CATEGORY,
                CATEGORY_FILTER,
                CHECKOUT_CORRELATION_ID,
                DELIVERY_OPTIONS,
                DEVICE_FONT_SIZE,
                DEVICE_ORIENTATION,
                DISPLAY_THEME,
                EDIT_ADDRESS_ID,
                ENABLED_FEATURES,
                FONT_SCALING,
                FULFILLMENT_METHOD,
                INCREASE_CONTRAST,
                INCREASE_DISPLAY_SIZE,
                INVERT_COLORS,
                IN_CHECKOUT_WALK,
                IS_EXTERNAL_MARKETING_FLOW,
                IS_EXTERNAL_PAYMENT,
                IS_PROMOTION_CATEGORY,
                KEYBOARD_CONTROL,
                LIST_TOTAL_COUNT,
                NL_SEARCH_TERM,
                NL_SUBQUERY_COUNT,
                ORDER_ID,
                ORDER_STATUS,
                ORDER_VALUE_AMOUNT,
                OSP_DISPLAY_THEME,
                PAGE_LOADER_ERROR,
                PROMO_AVAILABLE,
                PROMO_PAGE_ID,
                PROMO_PAGE_SORT,
                PROMO_PAGE_TEXT,
                PROMO_PRESENTATION_MODE,
                PROMO_TYPE,
                RECIPE_COLLECTION_ID,
                RECIPE_COLLECTION_NAME,
                RECIPE_CLUSTER_LIST,
                RECIPE_ID,
                RECIPE_NAME,
                RECIPE_SEARCH_RESULTS_COUNT,
                RECIPE_SEARCH_SOURCE,
                RECIPE_SEARCH_TERM,
                REDUCE_MOTION,
                REGULARS_IN_TROLLEY_TOTAL_COUNT,
                REGULARS_TOTAL_COUNT,
                SAVINGS_WITH_PAYMENT_METHOD_AMOUNT,
                SAVINGS_WITH_PAYMENT_METHOD_CURRENCY,
                SAVINGS_WITH_PAYMENT_METHOD_ORDER_ID,
                SCREEN_READER_ENABLED,
                SMART_BASKET_VIEW_TYPE,
                SORT,
                STATIC_CONTENT_PAGE,
                SWITCH_CONTROL,
                TOTAL_BASKET_QUANTITY,
                TOTAL_PRODUCTS,
                VOICE_CONTROL,
            /**
             * The semicolon ends the constants so that the id property can follow.
             */
            ;

            /**
             * Because the id is the constant's name, ORDER_ID goes out as ORDER_ID. Renaming a
             * constant changes what is sent, while reordering the constants does not.
             */
            val id: String get() = name
        }
    }
}
