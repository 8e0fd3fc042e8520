/*
 * Checks which payment group PromoSelectionResolver.selectBackendPromo picks, and the
 * SelectionState it gives, from two pay-now groups that differ only by id and availability, with
 * PBPM as the only flag on. Both tests expect the available group "b" as the option key, in the
 * form PaymentMapperUtils.toPaymentInfo gives it.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentGroupType
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.checkout.domain.mapper.PaymentMapperUtils
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SelectionState
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup
import org.junit.Assert.assertEquals
import org.junit.Test

class PromoSelectionResolverTest {

    /**
     * True only when every flag asked for is PBPM, and also when none is asked for.
     */
    private val resolver = PromoSelectionResolver(IsFeatureEnabledUseCase { asked -> asked.all { it == FeatureFlag.PBPM } })

    /**
     * Every other field is fixed, so id and availability are the only differences between groups.
     */
    private fun payNow(id: String, available: Boolean) =
        PaymentMethodGroup.PayNow(PaymentGroupType.UNKNOWN, available, emptyList(), "", false, true, id, null)

    private val unavailable = payNow("a", available = false)
    private val fallback = payNow("b", available = true)

    @Test
    fun backendGroupThatIsUnavailableFailsOverToTheFirstAvailableGroup() {
        // The backend's chosen group "a" is unavailable, so "b" is picked and the intent is
        // Failure.
        val selection = resolver.selectBackendPromo(SelectedPaymentMethodGroup("a", null), listOf(unavailable, fallback), null, false, null)

        assertEquals(PaymentMapperUtils.toPaymentInfo(fallback), selection.optionKey)
        assertEquals(SelectionState.Failure, selection.intent)
    }

    @Test
    fun withoutBackendSelectionTheDefaultIsRequestedWhileSelectionIsHidden() {
        // With no backend choice, "b" is picked and the intent is RequestSelection.
        val selection = resolver.selectBackendPromo(null, listOf(unavailable, fallback), null, false, null)

        assertEquals(PaymentMapperUtils.toPaymentInfo(fallback), selection.optionKey)
        assertEquals(SelectionState.RequestSelection, selection.intent)
    }
}
