/*
 * Turns the minimum-checkout threshold and the remaining amount into the basket summary text,
 * filled into string resources. buildBasketSummaryText is the only public entry. It picks a
 * threshold-only message, formatted through TaxPresentationFormatter, or a message built with
 * MoneyPresentationFormatter that states both the threshold and how much is still missing. When
 * TaxPresentationFormatter returns an AlternatePronunciationString, the result keeps separate
 * written and pronounced forms.
 */
package com.renmero.mobile.android.feature.basket.ui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.testing.OpenForTesting
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.TaxPresentationFormatter
import com.renmero.mobile.feature.basket.R
import org.joda.money.Money
import javax.inject.Inject

@OpenForTesting
open class BasketPresentationMapper @Inject constructor(
    private val resources: Resources,
    private val taxPresentationFormatter: TaxPresentationFormatter,
    private val moneyFormatter: MoneyPresentationFormatter,
) {
    /**
     * getString returns a plain String, so a pronounced variant must be built by a separate call
     * with the pronounced text.
     */
    private fun formatTaxationMoney(taxationMoneyText: CharSequence): String {
        return resources.getString(R.string.basket_minimum_checkout_threshold, taxationMoneyText)
    }

    private fun formatMinimumCheckoutDifference(
        taxationMoneyText: CharSequence,
        formattedMinimumCheckoutDifference: CharSequence,
    ): String {
        // The difference is passed as the first format argument and the threshold text as the
        // second.
        return resources.getString(
            R.string.basket_minimum_checkout_difference,
            formattedMinimumCheckoutDifference,
            taxationMoneyText,
        )
    }

    private fun buildTaxationText(
        showTaxationLabels: Boolean,
        minimumCheckoutThreshold: TaxationMoney,
    ): CharSequence {
        // Each form of an AlternatePronunciationString goes through the same template, so the
        // spoken text carries the same wording as the written one. Any other CharSequence is
        // formatted once.
        return when (val taxationTextData = taxPresentationFormatter.format(showTaxationLabels, minimumCheckoutThreshold)) {
            is AlternatePronunciationString -> AlternatePronunciationString(
                asWritten = formatTaxationMoney(taxationTextData),
                asPronounced = formatTaxationMoney(taxationTextData.pronounced),
            )

            else -> formatTaxationMoney(taxationTextData)
        }
    }

    open fun buildBasketSummaryText(
        taxationEnabled: Boolean,
        subtotalsEnabled: Boolean,
        minimumCheckoutThreshold: TaxationMoney,
        minimumCheckoutDifference: Money,
    ): CharSequence {
        // The order of the branches decides the message. taxationEnabled wins over
        // subtotalsEnabled, so the difference message appears only when taxation is off and
        // subtotals are on. minimumCheckoutDifference is read only in that branch.
        return when {
            taxationEnabled -> buildTaxationText(
                showTaxationLabels = true,
                minimumCheckoutThreshold = minimumCheckoutThreshold,
            )

            subtotalsEnabled -> buildMinimumCheckoutMessage(
                minimumCheckoutThreshold = minimumCheckoutThreshold,
                minimumCheckoutDifference = minimumCheckoutDifference,
            )

            else -> buildTaxationText(
                showTaxationLabels = false,
                minimumCheckoutThreshold = minimumCheckoutThreshold,
            )
        }
    }

    private fun buildMinimumCheckoutMessage(
        minimumCheckoutThreshold: TaxationMoney,
        minimumCheckoutDifference: Money,
    ): CharSequence {
        // Only the plain money of the threshold is formatted here, so this branch has no taxation
        // labels and no pronounced form.
        val formattedMinimumCheckoutThreshold = moneyFormatter.format(minimumCheckoutThreshold.money)
        val formattedMinimumCheckoutDifference = moneyFormatter.format(minimumCheckoutDifference)
        return formatMinimumCheckoutDifference(
            taxationMoneyText = formattedMinimumCheckoutThreshold,
            formattedMinimumCheckoutDifference = formattedMinimumCheckoutDifference,
        )
    }
}
