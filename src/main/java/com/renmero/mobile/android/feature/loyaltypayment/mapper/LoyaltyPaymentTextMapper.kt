/*
 * Builds the text for the loyalty payment screen from string resources: a fixed title and an
 * optional validation message. getMessage fills the result's message resource with arguments
 * chosen by validation case, formatting point counts with LoyaltyStringFormatter and amounts with
 * MoneyFormatter.
 */
package com.renmero.mobile.android.feature.loyaltypayment.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.feature.loyaltypayment.ValidationResult
import com.renmero.mobile.android.lib.loyalty.domain.model.ConvertibleLoyalty
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter
import javax.inject.Inject

internal class LoyaltyPaymentTextMapper @Inject constructor(
    private val resources: Resources,
    private val labelFormatter: LoyaltyStringFormatter,
    private val amountFormatter: MoneyFormatter,
) {

    val title: String
        get() = resources.getString(ResourceIds.loyaltyPaymentTitle)

    fun getMessage(balance: ConvertibleLoyalty, validationResult: ValidationResult): String? {
        // A result without a message resource yields null, so no message is shown. This check runs
        // before the case split, so even a listed case returns null when it has no resource.
        val messageResId = validationResult.messageResId ?: return null
        return when(validationResult) {
            // Points left to spend fill the first placeholder and the formatted minimum monetary
            // spend fills the second.
            ValidationResult.MonetaryRequirementNotMet -> resources.getString(
                messageResId,
                balance.leftToSpend.units.let(labelFormatter::formatCount),
                amountFormatter.formatMoneyAsDecimal(balance.minMonetarySpend),
            )
            ValidationResult.MinSpendNotReached -> resources.getString(
                messageResId,
                balance.minSpend.units.let(labelFormatter::formatCount),
            )
            ValidationResult.MaxSpendExceeded -> resources.getString(
                messageResId,
                balance.maxSpend.units.let(labelFormatter::formatCount),
            )
            else -> resources.getString(messageResId)
        }
    }
}
