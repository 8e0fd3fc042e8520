package com.renmero.mobile.android.feature.browse.analytics.event

/**
 * A tap on a category's tile: the category it belongs to, what kind of tile it is, the category it opens and its
 * place, the link it opens (value and host), the tile's type and a label.
 */
data class CategoryEvent(
    val categoryId: String,
    val kind: Kind,
    val categoryName: String,
    val index: Int,
    val value: String,
    val host: String,
    val type: String,
    val label: String,
) {
    enum class Kind { Category }
}
