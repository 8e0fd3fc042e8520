package com.renmero.mobile.android.core.common.domain

/**
 * Where a paged product list stands: the page size and offset of the next request, and whether the
 * server has more pages. A fresh state ([PaginationState()]) asks for the first page.
 */
data class PaginationState(
    val pageSize: Int = DEFAULT_PAGE_SIZE,
    val offset: Int = 0,
    val hasNextPage: Boolean = true,
) {
    companion object {
        const val DEFAULT_PAGE_SIZE = 20
    }
}
