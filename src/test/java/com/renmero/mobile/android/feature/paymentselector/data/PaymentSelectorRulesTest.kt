/*
 * Checks how PaymentSelectorMapper maps payment method group DTOs and financing plans, and how
 * isSameSelection compares PaymentSelection values. Two helpers build DTOs so that only the parts
 * each test varies are exposed. Each test feeds a few cases to the mapper or the extension and
 * asserts the mapped type, the filtered list or the match result.
 */
package com.renmero.mobile.android.feature.paymentselector.data

import com.renmero.mobile.android.core.common.datamodel.promoselector.CalculatedFinancingPlanV2Dto
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingPlan
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingPlanMetadataDto
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupV2Dto
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentMethodDetails
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection
import com.renmero.mobile.android.lib.paymentselector.domain.model.isSameSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentSelectorRulesTest {
    private val mapper = PaymentSelectorMapper()

    /**
     * A group that is available and displayable, with promotionAvailable and every financing field
     * null, so only the group type and applicableType vary between tests.
     */
    private fun dto(name: PaymentMethodGroupType, applicableType: String? = null) = PaymentMethodGroupV2Dto(
        name = name,
        available = true,
        iconAssetsNames = listOf("icon"),
        note = "note",
        financingProviders = null,
        financingPlans = null,
        displayable = true,
        promotionAvailable = null,
        applicableType = applicableType,
        paymentMethodGroupId = "group-1",
    )

    /**
     * A three-month plan whose id is also its display name; the other fields are null because
     * filterPromos is checked only on plan ids.
     */
    private fun plan(id: String) = CalculatedFinancingPlanV2Dto(
        planId = id, period = 3, displayName = id, monthlyAmount = null, totalAmount = null,
        offerAvailabilityEnd = null, interestRates = null, commissionFee = null, description = null,
        linkDescription = null,
    )

    @Test
    fun payNowKeepsTheBodyAsItsUrlAndANullPromotionFlagIsFalse() {
        // The second argument to getPromo becomes the PayNow group's link to all payment methods.
        val group = mapper.getPromo(dto(PaymentMethodGroupType.PAY_NOW), "https://all-methods") as PaymentMethodGroup.PayNow
        assertEquals("https://all-methods", group.viewAllPaymentMethodsUrl)
        // promotionAvailable is null in the DTO and comes out false.
        assertFalse(group.promotionAvailable)
        assertEquals(PaymentMethodGroupType.PAY_NOW, group.type)
    }

    @Test
    fun loyaltyWithoutApplicableTypeAndUnlistedNamesMapToNull() {
        // A loyalty group with no applicableType maps to no group, just as the NONE type does.
        assertNull(mapper.getPromo(dto(PaymentMethodGroupType.LOYALTY), null))
        assertNull(mapper.getPromo(dto(PaymentMethodGroupType.NONE), null))
        val loyalty = mapper.getPromo(dto(PaymentMethodGroupType.LOYALTY, "PAYMENT_CHECK"), null) as PaymentMethodGroup.Loyalty
        assertEquals("PAYMENT_CHECK", loyalty.applicableType)
    }

    @Test
    fun lumpSumComesFirstThenMatchingOptionsInMetadataOrder() {
        val metadata = FinancingPlanMetadataDto(displayLumpSum = true, options = listOf(plan("a"), plan("b"), plan("c")))
        // Asks for c, then b; the result follows the metadata's a, b, c order, and a is left out
        // because it was not asked for.
        val plans = mapper.filterPromos(metadata, listOf("c", "b"))
        // With displayLumpSum set, the lump sum option comes before every plan.
        assertEquals(listOf<FinancingPlan>(FinancingPlan.LumpSum), plans.take(1))
        assertEquals(listOf("b", "c"), plans.drop(1).map { it.planId })
        // No metadata means no plans, even when ids are asked for.
        assertTrue(mapper.filterPromos(null, listOf("a")).isEmpty())
    }

    @Test
    fun walletItemsMatchOnTheirIdAndOtherSelectionsOnTypeAndKey() {
        val key = PaymentMethodDetails(PaymentMethodGroupType.PAY_NOW, "PAY_NOW")
        val otherKey = PaymentMethodDetails(PaymentMethodGroupType.LOYALTY, "LOYALTY")
        // Wallet items with the same id match even though their keys differ.
        assertTrue(PaymentSelection.WalletItemSelection(key, "card-1").isSameSelection(PaymentSelection.WalletItemSelection(otherKey, "card-1")))
        // An OtherSelection and an InstallmentsSelection with the same key do not match.
        assertFalse(PaymentSelection.OtherSelection(key).isSameSelection(PaymentSelection.InstallmentsSelection(key)))
        // The OtherSelections' second arguments differ, g and h, yet the two still match.
        assertTrue(PaymentSelection.OtherSelection(key, "g").isSameSelection(PaymentSelection.OtherSelection(key, "h")))
        assertFalse(PaymentSelection.OtherSelection(key).isSameSelection(null))
    }
}
