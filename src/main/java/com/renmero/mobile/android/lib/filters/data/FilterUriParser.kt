/*
 * Reads sort and filter arguments from a URI's query parameters, limited to the given parameter
 * names. The sortBy value becomes the sort option, and sublocationId becomes a category with that
 * id. Each other named parameter present in the URI becomes a filter group whose filters are all
 * selected.
 */
package com.renmero.mobile.android.lib.filters.data

import android.net.Uri
import com.renmero.mobile.android.core.common.domain.model.Filter
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import com.renmero.mobile.android.core.util.consumeQueryParam

object FilterUriParser {

    fun toSortAndFilterArguments(argsNames: Set<String>, uri: Uri): SortAndFilterArguments {
        // sortBy and sublocationId are consumed from the names, so they are not read as filter groups.
        val argsNames = argsNames.toMutableSet()
        return SortAndFilterArguments(
            sortOptionId = uri.consumeQueryParam("sortBy", argsNames),
            filterCategory = uri.consumeQueryParam("sublocationId", argsNames)
                ?.let { sublocationId -> Category(sublocationId, null, 0, retailerCategoryId = null) },
            filters = buildList {
                // Names with no query value in the URI are skipped; if no name yields a group,
                // filters becomes null instead of an empty list.
                argsNames.forEach { name ->
                    uri.getQueryParameter(name)?.let { filterValue ->
                        val filters = filterValue.split(",")
                            .map { Filter(id = it, label = it, isSelected = true) }
                        // Comma-separated values become selected filters that use the value as
                        // both id and label; "red,blue" gives two filters and isTopLevel false,
                        // "red" gives one filter and isTopLevel true.
                        this@buildList += FilterGroup(
                            id = name,
                            label = name,
                            isTopLevel = filters.size <= 1,
                            filters = filters
                        )
                    }
                }
            }.takeIf { it.isNotEmpty() },
        )
    }
}
