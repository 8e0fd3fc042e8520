/*
 * Builds the browse category tree by fetching the top-level tree from the repository and placing
 * optional promotion and coupons entries ahead of the fetched categories. Each extra entry has its
 * own feature flag. The count limits only the fetched categories, so enabled extras are always
 * kept.
 */
package com.renmero.mobile.android.feature.browse.domain.usecase

import android.content.res.Resources
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryFactory
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryTree
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.browse.data.BrowseRepository
import com.renmero.mobile.android.lib.browse.domain.usecase.ItemCountUseCase
import javax.inject.Inject

class BrowseCategoriesWithExtrasUseCase @Inject constructor(
    private val dataSource: BrowseRepository,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val resources: Resources,
) : ItemCountUseCase {

    override suspend operator fun invoke(count: Int?): CategoryTree {
        // Fetches with a null argument; a result that is not a CategoryTree throws
        // ClassCastException here.
        val response = dataSource.fetchBrowseCategory(null) as CategoryTree

        val categories = mutableListOf<Category>()

        promoPageCategory()?.let(categories::add)
        couponsCategory()?.let(categories::add)
        // With count 3, both flags on and 10 fetched categories, the result has 5 entries. A null
        // count keeps every fetched category, and a negative count makes take throw.
        count?.let { categories.addAll(response.categories.take(it)) }
            ?: categories.addAll(response.categories)

        return response.copy(categories = categories.toList())
    }

    fun couponsCategory(): Category? {
        return if (featureFlags.isEnabled(FeatureFlag.SHOW_COUPONS)) {
            CategoryFactory(resources).couponsCategory()
        } else {
            null
        }
    }

    fun promoPageCategory(): Category? {
        return if (featureFlags.isEnabled(FeatureFlag.SHOW_PROMO_PAGE)) {
            CategoryFactory(resources).promotionCategory()
        } else {
            null
        }
    }
}
