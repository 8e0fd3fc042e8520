/*
 * Checks IsQuickAddEnabledUseCase against each of its inputs in turn. Every input has a passing
 * default, so each call changes just one of them. Login state and stored eligibility come from
 * preference objects that answer a single named member. The flag comes from a lambda and the
 * basket from a snapshot provider. The sync repository is wired to the local data source that
 * holds the eligibility value.
 */
package com.renmero.mobile.android.feature.quickadd.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.quickadd.data.QuickAddSyncRepository
import com.renmero.mobile.android.lib.quickadd.data.datasource.local.QuickAddLocalDataSource
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddDataSource
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.ExceptionMapper
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickAddOrdersMapper
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickAddProductMapper
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import com.renmero.mobile.core.basket.domain.model.Basket
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

/** Quick add is offered only to a logged-in user with the flag on, outside an order edit, while the server's stored eligibility allows it. */
class IsQuickAddEnabledUseCaseTest {

    /**
     * A basket where every amount is zero in GBP and only isOrderEdit varies, so the order-edit
     * flag is the one thing that can change the outcome.
     */
    private fun basket(orderEdit: Boolean): Basket {
        val zero = Money.zero(CurrencyUnit.GBP)
        return Basket(
            synchronized = true, itemsPerGroups = emptyList(),
            totals = Totals(zero, zero, zero, zero, zero, zero, null),
            checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
            checkoutCorrelationId = "correlation", orderId = "order", isCheckedOut = false,
            isOrderEdit = orderEdit, orderEditChangesBy = null, region = Region("r", "r", "r"),
            shippingGroupType = "standard", orderEditExpired = false,
        )
    }

    /**
     * Each parameter controls one condition and all defaults pass. basket = null means no basket
     * snapshot is present.
     */
    private fun enabled(loggedIn: Boolean = true, flag: Boolean = true, basket: Basket? = null, eligible: Boolean = true): Boolean {
        // Answers the "isQuickAddEnabled" member with `eligible` and gives null for any other
        // member.
        val preferences = fake<AppPreferences> { name, _ -> if (name == "isQuickAddEnabled") eligible else null }
        // One orders mapper instance serves both the product mapper and the data source.
        val orders = QuickAddOrdersMapper()
        // The network data source is given unused() as its first argument. Eligibility reaches the
        // repository through QuickAddLocalDataSource and the preferences above.
        val sync = QuickAddSyncRepository(QuickAddDataSource(unused(), QuickAddProductMapper(orders), ExceptionMapper(), orders), QuickAddLocalDataSource(preferences))
        // The flag lambda returns true only when `flag` is set and QUICK_ADD is among the
        // requested flags.
        return IsQuickAddEnabledUseCase(
            sync, fake<AuthPreferences> { name, _ -> if (name == "isLoggedIn") loggedIn else null },
            IsFeatureEnabledUseCase { flags -> flag && flags.contains(FeatureFlag.QUICK_ADD) }, BasketSnapshotProvider { basket },
        ).invoke()
    }

    @Test
    fun eachConditionMustHold() {
        // In order: all defaults give true. A non-edit basket gives true, so a missing basket and
        // a normal one agree. An order-edit basket gives false. Logged out, flag off and
        // ineligible each give false on their own.
        assertEquals(
            listOf(true, true, false, false, false, false),
            listOf(
                enabled(), enabled(basket = basket(orderEdit = false)), enabled(basket = basket(orderEdit = true)),
                enabled(loggedIn = false), enabled(flag = false), enabled(eligible = false),
            ),
        )
    }
}
