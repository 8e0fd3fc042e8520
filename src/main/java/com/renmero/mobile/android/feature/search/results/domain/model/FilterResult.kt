package com.renmero.mobile.android.feature.search.results.domain.model

import com.renmero.mobile.android.core.common.domain.model.FilterGroup

/** The filters and sort option that a search result was fetched with. */
data class FilterResult(
    val selectedFilters: List<FilterGroup>,
    val selectedSort: String?,
)
