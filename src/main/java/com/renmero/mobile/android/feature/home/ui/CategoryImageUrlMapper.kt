/*
 * Resolves a category's image URL through the carousel mapper's resolveImageUrl, returning null
 * whenever the mapper does.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.core.common.domain.model.browse.Category

class CategoryImageUrlMapper(
    private val mapper: HomeCarouselMapper,
) : (Category) -> String? {
    override fun invoke(category: Category): String? = mapper.resolveImageUrl(category)
}
