/*
 * Checks BasketSplitFragmentArgs against a Bundle and InstantShopNavigationMapper in both
 * directions under Robolectric, which provides a working android.os.Bundle. One shared instant
 * shop parameter is used both as an argument inside the Bundle and as the mapper's expected output
 * and input.
 */
package com.renmero.mobile.android.feature.basket

import android.app.Application
import com.renmero.mobile.android.feature.basket.domain.mapper.InstantShopNavigationMapper
import com.renmero.mobile.android.feature.basket.ui.split.BasketSplitFragmentArgs
import com.renmero.mobile.android.lib.basket.domain.navigation.BookedSlotBasketNavigationParam
import com.renmero.mobile.android.lib.basket.domain.navigation.InstantShopItemNavigationParam
import com.renmero.mobile.android.lib.basket.domain.navigation.InstantShopNavigationParam
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopItem
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopState
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The basket split screen is opened with these arguments: what goes into the Bundle must come back
 * out, a missing key gives the default, and the instant shop state survives the mapping to and
 * from its navigation form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketNavigationArgsTest {

    /**
     * Two items with different ids and quantities, so a mapping that dropped, reordered or swapped
     * values would fail the equality checks.
     */
    private val instantShop = InstantShopNavigationParam(
        listOf(InstantShopItemNavigationParam("a", 2), InstantShopItemNavigationParam("b", 1)),
    )

    @Test
    fun splitArgsSurviveTheBundle() {
        // Every argument is given explicitly, including nested parameter objects, so each must be
        // written to and read from the Bundle.
        val args = BasketSplitFragmentArgs(
            showUnknownError = true,
            showAddressNotification = false,
            instantShopState = instantShop,
            checkoutGroupTypeMinimumNotMet = "HOME",
            bookedSlotBasketNavigationParam = BookedSlotBasketNavigationParam(minimumSpendThresholdChanged = true),
        )

        // Equality here relies on the args and their nested parameters comparing by value after
        // the round trip.
        assertEquals(args, BasketSplitFragmentArgs.fromBundle(args.toBundle()))
    }

    @Test
    fun emptyBundleGivesTheDefaults() {
        // A Bundle with no keys must read back as the constructor's defaults for every argument.
        assertEquals(BasketSplitFragmentArgs(), BasketSplitFragmentArgs.fromBundle(Bundle()))
    }

    @Test
    fun instantShopStateMapsBothWays() {
        val mapper = InstantShopNavigationMapper()
        val state = InstantShopState(listOf(InstantShopItem("a", 2), InstantShopItem("b", 1)))

        // Items map to navigation items with the same id and quantity, in the same order.
        assertEquals(instantShop, mapper.toNavigationParam(state))
        assertEquals(state, mapper.toModel(instantShop))
        // A missing navigation state maps to no model rather than to an empty one.
        assertNull(mapper.toModel(null))
    }
}
