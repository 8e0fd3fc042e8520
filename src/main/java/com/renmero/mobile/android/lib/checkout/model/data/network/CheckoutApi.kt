package com.renmero.mobile.android.lib.checkout.model.data.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.checkout.data.StartCheckoutResultDto
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutRestrictions
import com.renmero.mobile.android.lib.checkout.domain.model.ExtendedTermsAndConditions
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup
import java.util.UUID

/**
 * The checkout calls. The results that no caller reads keep the untyped form of the Java
 * interface (Any?); an implementer may narrow them. isFeatureEnabled is supplied by the caller,
 * so callers decide which flag state the request reflects; estimationEnabled may be null.
 */
interface CheckoutApi {

    suspend fun addItem(itemId: UUID?, text: String?, flag: Boolean, defaultSelectedGroup: SelectedPaymentMethodGroup?): Result<Any?, Throwable>

    suspend fun clearBasket(): Result<CheckoutRestrictions, Throwable>

    suspend fun confirmOrder(orderId: String, basketId: String, idempotencyKey: String, isFeatureEnabled: Boolean): Any?

    suspend fun deleteItem(itemId: UUID): Result<Any?, Throwable>

    suspend fun fetchAdjustments(basketId: String, idempotencyKey: String, isFeatureEnabled: Boolean): Any?

    suspend fun fetchBasket(): Result<ExtendedTermsAndConditions, Throwable>

    suspend fun fetchOrder(orderId: String): Result<StartCheckoutResultDto, Throwable>

    suspend fun removeItem(itemId: UUID, text: String?): Result<Any?, Throwable>

    suspend fun replaceItem(itemId: UUID?, defaultSelectedGroup: SelectedPaymentMethodGroup?): Result<Any?, Throwable>

    suspend fun submitAdjustments(basketId: String, decision: String, idempotencyKey: String, estimationEnabled: Boolean?, isFeatureEnabled: Boolean): Any?

    suspend fun updateItem(itemId: UUID, text: String?, flag: Boolean): Result<Any?, Throwable>
}
