/*
 * Models the outcome of validating a loyalty points entry for payment. Each failure object carries
 * the string resource id of its error message. Success carries the points to use and the discount
 * instead.
 */
package com.renmero.mobile.android.feature.loyaltypayment

import com.renmero.mobile.android.core.ResourceIds
import java.math.BigDecimal

internal sealed class ValidationResult(val messageResId: Int? = null) {

    data object EmptyText : ValidationResult(ResourceIds.emptyTextError)

    data object MonetaryRequirementNotMet : ValidationResult(ResourceIds.monetaryRequirementNotMetError)

    data object MinSpendNotReached : ValidationResult(ResourceIds.minSpendNotReachedError)

    data object MaxSpendExceeded : ValidationResult(ResourceIds.maxSpendExceededError)

    data object OrderPriceExceeded : ValidationResult(ResourceIds.orderPriceExceededError)

    data object NonNumerical : ValidationResult(ResourceIds.nonNumericalError)

    data object BalanceExceeded : ValidationResult(ResourceIds.balanceExceededError)

    /**
     * Only this case leaves messageResId null, so a null message marks a successful validation.
     */
    data class Success(
        val pointsToUse: Int,
        val discount: BigDecimal,
    ) : ValidationResult()
}
