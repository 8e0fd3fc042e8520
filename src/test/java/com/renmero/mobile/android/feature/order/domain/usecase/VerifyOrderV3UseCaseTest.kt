package com.renmero.mobile.android.feature.order.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.order.OrderItem
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.order.domain.exception.ProcessOrderError
import com.renmero.mobile.android.lib.storeselector.domain.exception.ChangeStoreError
import com.renmero.mobile.android.lib.storeselector.domain.usecase.ChangeStoreUseCase
import com.renmero.mobile.android.lib.storeselector.domain.usecase.GetStoreIdUseCase
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Checking an order's store: only with the store selector on, for an editable order of another region, is the store
 * changed; an unapproved change asks the customer; with the selector on but no store selected it fails.
 */
class VerifyOrderV3UseCaseTest {

    private val changes = mutableListOf<Pair<String, Boolean>>()

    private fun order(editable: Boolean, region: String?) = OrderItem(
        isExternal = false, id = "o1", isEditable = editable, retailerRegionId = region, status = OrderStatus.FUTURE,
        statusMessage = "", totalPrice = Money.zero(CurrencyUnit.EUR), isFailed = false, startDate = null, endDate = null,
        addressName = null,
    )

    private fun useCase(selector: Boolean, storeId: String?, needsConfirmation: Boolean = false) = VerifyOrderV3UseCase(
        object : GetStoreIdUseCase { override suspend fun invoke(): String? = storeId },
        IsFeatureEnabledUseCase { selector },
        object : ChangeStoreUseCase {
            override suspend fun invoke(regionId: String, changeStoreApproved: Boolean) {
                if (needsConfirmation) throw ChangeStoreError.NeedsUserConfirmation()
                changes += regionId to changeStoreApproved
            }
        },
    )

    @Test
    fun onlyAnEditableOrderOfAnotherRegionChangesTheStore() = runBlocking {
        useCase(selector = false, storeId = "r1").checkOrderStore(order(true, "r2"), true)
        useCase(selector = true, storeId = "r1").checkOrderStore(order(false, "r2"), true)
        useCase(selector = true, storeId = "r1").checkOrderStore(order(true, null), true)
        useCase(selector = true, storeId = "r2").checkOrderStore(order(true, "r2"), true)
        assertEquals(emptyList<Pair<String, Boolean>>(), changes)

        useCase(selector = true, storeId = "r1").checkOrderStore(order(true, "r2"), false)
        assertEquals(listOf("r2" to false), changes)
    }

    @Test
    fun anUnapprovedChangeAsksTheCustomerAndAMissingStoreFails() = runBlocking {
        val asked = runCatching { useCase(true, "r1", needsConfirmation = true).checkOrderStore(order(true, "r2"), false) }.exceptionOrNull()
        assertTrue(asked is ProcessOrderError.UserConfirmationRequiredForProcessingOrderException)
        assertTrue(asked!!.cause is ChangeStoreError.NeedsUserConfirmation)

        val missing = runCatching { useCase(true, null).checkOrderStore(order(true, "r2"), true) }.exceptionOrNull()
        assertSame(IllegalStateException::class.java, missing?.javaClass)
    }
}
