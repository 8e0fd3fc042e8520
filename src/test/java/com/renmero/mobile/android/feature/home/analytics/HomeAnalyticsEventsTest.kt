/*
 * Calls the HomeAnalyticsEvents builders directly and compares the resulting events' pageViewId,
 * type name and attributes. The category helper fills a Category with a product count of 1, no
 * retailer category id and DefaultCategory unless a type is given.
 */
package com.renmero.mobile.android.feature.home.analytics

import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.feature.home.ui.HomeUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

/**
 * The home page's category tile and global navigation bar clicks, as they are reported.
 */
class HomeAnalyticsEventsTest {

    private val events = HomeAnalyticsEvents()
    private val collectionId = UUID.randomUUID()

    private fun category(id: String, name: String, type: CategoryType = CategoryType.DefaultCategory) =
        Category(categoryId = id, name = name, productCount = 1, retailerCategoryId = null, categoryType = type)

    @Test
    fun promotionAndCouponTilesReportAFixedLabelOtherTilesTheirId() {
        // single() also checks that a tile click carries exactly one attribute.
        fun reported(category: Category) =
            events.categoryTileClickedEvent(collectionId, category).attributes.single()

        // A promotion reports "Promotions" and ignores both its name "Offers" and its id "p1".
        assertEquals(PageEvent.PageAttribute("categoryId", "Promotions"), reported(category("p1", "Offers", CategoryType.Promotion)))
        assertEquals(PageEvent.PageAttribute("categoryId", "Coupons"), reported(category("c1", "Coupons", CategoryType.Coupons)))
        // A default category reports its id, "42", and not its name.
        assertEquals(PageEvent.PageAttribute("categoryId", "42"), reported(category("42", "Fruit")))
    }

    @Test
    fun navigationBarClickNamesTheKindOfTargetAndItsTitle() {
        val categoryClick = events.globalNavigationBarClickedEvent(
            collectionId,
            HomeUiState.HomeNavigationTarget.CategoriesTarget(category("42", "Fruit")),
        )
        // The event's pageViewId is the collection id passed in.
        assertEquals(collectionId, categoryClick.pageViewId)
        assertEquals("GLOBAL_NAVIGATION_BAR_CLICKED", categoryClick.type.name)
        // The attribute key names the kind of target (CATEGORIES) and the value is the category's
        // name.
        assertEquals(listOf(PageEvent.PageAttribute("CATEGORIES", "Fruit")), categoryClick.attributes)

        val shopClick = events.globalNavigationBarClickedEvent(
            collectionId,
            HomeUiState.HomeNavigationTarget.ShopInShopTarget(url = "shop/bakery", icon = null, title = "Bakery"),
        )
        // A shop-in-shop target reports its title, not its url.
        assertEquals(listOf(PageEvent.PageAttribute("SHOP_IN_SHOP", "Bakery")), shopClick.attributes)
    }
}
