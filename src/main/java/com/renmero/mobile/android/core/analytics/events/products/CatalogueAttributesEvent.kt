/*
 * Describes a catalogue page view as a web analytics page-attributes event. The secondary
 * constructor reduces domain objects to plain strings using the companion extensions. serialize
 * then turns the stored fields into a PageAttributesEventDto of typed attribute entries and hands
 * it to WebAnalyticsConfig for JSON encoding. The page view id also serves as the event's
 * sessionId.
 */
package com.renmero.mobile.android.core.analytics.events.products

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2.EventParameter.EventParameterKey
import com.renmero.mobile.android.core.analytics.events.dto.PageAttributesEventDto
import com.renmero.mobile.android.core.analytics.events.dto.PageAttributesEventDto.EventDataDto
import com.renmero.mobile.android.core.analytics.events.dto.PageAttributesEventDto.EventDataDto.PageAttributeDto
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.core.common.domain.model.Filter
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import java.util.UUID
import kotlin.Pair

data class CatalogueAttributesEvent(
    private val pageViewId: UUID,
    private val breadCrumbs: List<String>,
    private val categoryId: String,
    private val totalProducts: Int,
    private val sort: String?,
    private val filters: List<Pair<String, List<String>>>,
    private val filterCategoryId: String?,
    private val pageLoadError: Boolean,
) : AnalyticsEvent(), WebEventSerializer {

    /**
     * An explicit sort wins over sortOptions, and with neither, sort stays null; filter groups
     * with no selected filters are dropped before storage.
     */
    constructor(
        pageViewId: UUID,
        breadCrumbs: List<Category>,
        categoryId: String,
        totalProducts: Int,
        sortOptions: List<SortOption> = emptyList(),
        sort: String? = null,
        filters: List<FilterGroup>,
        filterCategoryId: String?,
        pageLoadError: Boolean = false,
    ) : this(
        pageViewId = pageViewId,
        breadCrumbs = breadCrumbs.toCategoryIds(),
        categoryId = categoryId,
        totalProducts = totalProducts,
        sort = sort ?: sortOptions.getFirstCategoryName(),
        filters = filters.toFilters(),
        filterCategoryId = filterCategoryId,
        pageLoadError = pageLoadError,
    )

    override val sessionId: UUID get() = pageViewId

    companion object {

        /**
         * Keeps breadcrumb order, so the serialized breadcrumbs list runs in the same order as the
         * categories given.
         */
        fun List<Category>.toCategoryIds() = map { it.categoryId }

        /**
         * For example, groups colour [red selected, blue selected, green] and size [none selected]
         * give [("colour", ["red", "blue"])].
         */
        fun List<FilterGroup>.toFilters() =
            map { filterGroup -> filterGroup.id to filterGroup.filters.filter(Filter::isSelected).map(Filter::id) }
                .filterNot { it.second.isEmpty() }

        /**
         * Returns the id of the first selected option, or null when none is selected.
         */
        fun List<SortOption>.getFirstCategoryName() = firstOrNull { it.isSelected }?.sortOptionId
    }

    override fun serialize(config: WebAnalyticsConfig): String = config.serializeToJson(
        PageAttributesEventDto(
            pageAttributesEvent = EventDataDto(
                id = eventIdString,
                pageViewId = sessionId.toString().lowercase(),
                pageAttributes = buildList {
                    // A null sort still emits the SORT attribute, with an empty value list; the
                    // same holds for a null filterCategoryId below.
                    this += PageAttributeDto(
                        pageAttributeType = EventParameterKey.SORT.id,
                        pageAttributeValues = listOfNotNull(sort)
                    )

                    this += PageAttributeDto(
                        pageAttributeType = EventParameterKey.BREADCRUMBS.id,
                        pageAttributeValues = breadCrumbs
                    )

                    this += PageAttributeDto(
                        pageAttributeType = EventParameterKey.CATEGORY.id,
                        pageAttributeValues = listOf(categoryId)
                    )

                    this += PageAttributeDto(
                        pageAttributeType = EventParameterKey.CATEGORY_FILTER.id,
                        pageAttributeValues = listOfNotNull(filterCategoryId)
                    )

                    // The flag is sent as the text "true" or "false".
                    this += PageAttributeDto(
                        pageAttributeType = EventParameterKey.PAGE_LOADER_ERROR.id,
                        pageAttributeValues = listOf("$pageLoadError")
                    )

                    // A negative count such as -1 leaves out the TOTAL_PRODUCTS attribute
                    // entirely, while zero is still sent.
                    if (totalProducts >= 0) {
                        this += PageAttributeDto(
                            pageAttributeType = EventParameterKey.TOTAL_PRODUCTS.id,
                            pageAttributeValues = listOf("$totalProducts")
                        )
                    }

                    // Filter attributes come last, one per group, and use the group id itself as
                    // the attribute type instead of an EventParameterKey.
                    this += filters.map { (key, values) ->
                        PageAttributeDto(pageAttributeType = key, pageAttributeValues = values)
                    }
                }
            )
        ),
        PageAttributesEventDto.serializer()
    )
}
