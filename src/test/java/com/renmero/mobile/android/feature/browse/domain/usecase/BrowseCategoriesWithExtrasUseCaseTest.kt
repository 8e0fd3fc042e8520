/*
 * Runs BrowseCategoriesWithExtrasUseCase over a faked repository tree of three categories and a
 * flag check that passes only the listed flags. It checks that enabled promotion and coupon
 * entries lead the list and that the count trims only the fetched categories. It also checks that
 * with no flags and no count, the fetched tree comes back equal.
 */
package com.renmero.mobile.android.feature.browse.domain.usecase

import android.app.Application
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryTree
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.browse.data.BrowseRepository
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The browse category list: promotions, then coupons (each when its flag is on), then the fetched categories up to the count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseCategoriesWithExtrasUseCaseTest {

    private val fetched = CategoryTree("All", "root", listOf("dairy", "bakery", "drinks").map { Category(it, it, 1, retailerCategoryId = it) })
    /**
     * check throws IllegalStateException on any call other than fetchBrowseCategory with a null
     * first argument, so the use case must fetch exactly that way; otherwise the fake answers with
     * fetched.
     */
    private val repository = fake<BrowseRepository> { name, args -> check(name == "fetchBrowseCategory" && args!![0] == null); fetched }

    /**
     * A flag check passes when every flag asked for is among on, so with no flags given, any
     * non-empty request reads off.
     */
    private fun useCase(vararg on: FeatureFlag) =
        BrowseCategoriesWithExtrasUseCase(repository, IsFeatureEnabledUseCase { asked -> asked.all { it in on } }, RuntimeEnvironment.getApplication().resources)

    @Test
    fun enabledExtrasComeFirstAndTheCountLimitsOnlyTheFetchedCategories() = runBlocking {
        // With count 2 and both flags on, the list is promotion, coupons, dairy and bakery: four
        // entries in all, with drinks cut.
        val tree = useCase(FeatureFlag.SHOW_COUPONS, FeatureFlag.SHOW_PROMO_PAGE)(2)

        assertEquals(listOf(CategoryType.Promotion, CategoryType.Coupons, CategoryType.DefaultCategory, CategoryType.DefaultCategory), tree.categories.map { it.categoryType })
        assertEquals(listOf("dairy", "bakery"), tree.categories.drop(2).map { it.categoryId })
        // The fetched root's retailer category id carries over to the built tree.
        assertEquals("root", tree.retailerCategoryId)
    }

    @Test
    fun withoutFlagsOrCountTheFetchedCategoriesStandAlone() = runBlocking {
        assertEquals(fetched, useCase()(null))
    }
}
