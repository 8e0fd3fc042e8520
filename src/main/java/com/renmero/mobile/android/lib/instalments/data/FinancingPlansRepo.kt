/*
 * Contract for fetching financing plans for a list of plan references and an amount string. It
 * returns either FinancingPlans or a Throwable inside a Result. The companion holds four prebuilt
 * FinancingOption values. Two are fixed options carrying only text, and two are calculated options
 * with amounts, rates and a disbursement date.
 */
package com.renmero.mobile.android.lib.instalments.data

import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingOption
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.core.common.reference.FinancingPlanReference
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.joda.time.DateTime

interface FinancingPlansRepo {

    /**
     * Failures are typed as Throwable inside the Result. The amount arrives as a String, and no
     * format is checked here.
     */
    suspend fun fetchFinancingPlans(
        retailerFinancingPlanIds: List<FinancingPlanReference>,
        amount: String,
    ): Result<FinancingPlans, Throwable>

    companion object {
        // Fixed options carry only a title, id, description and tooltip, with no amounts or rates.
        val endOfMonthFinancingOption = FinancingOption.FixedFinancingOption(
            title = "End of the month interest free",
            id = FinancingPlanReference("Fixed_1"),
            description = "Pay later with no interest or commissions.",
            tooltip = "Learn more about End of the month interest free.",
        )

        val monthlyQuoteFinancingOption = FinancingOption.FixedFinancingOption(
            title = "Monthly quote with interest",
            id = FinancingPlanReference("Fixed_2"),
            description = "Smaller monthly instalments over a longer return period.",
            tooltip = "Learn more about Monthly quote with interest.",
        )
        // Worked numbers: 12 instalments of 30.58 EUR give 366.96 EUR, the value in
        // presentedNumberOfInstallments. Rates are fractions, so 0.1490 means 14.90%.
        val twelveMonthFinancingOption = FinancingOption.CalculatedFinancingOption(
            title = "12 months with interest",
            id = FinancingPlanReference("Calculated_1"),
            presentedNumberOfInstallments = Money.of(CurrencyUnit.EUR, 366.96),
            installmentValue = Money.of(CurrencyUnit.EUR, 30.58),
            interestRate = 0.1490,
            interestRateName = "TIN",
            annualPercentageRate = 0.1596,
            annualPercentageRateName = "TAE",
            additionalPayment = Money.of(CurrencyUnit.EUR, 0.00),
            disbursedDate = DateTime(2023, 5, 15, 12, 0),
        )
        // 30 instalments of 11.30 EUR give 339.00 EUR. Both rates are 0.00, which matches the
        // interest-free title.
        val thirtyMonthFinancingOption = FinancingOption.CalculatedFinancingOption(
            title = "30 months interest free",
            id = FinancingPlanReference("Calculated_2"),
            presentedNumberOfInstallments = Money.of(CurrencyUnit.EUR, 339.00),
            installmentValue = Money.of(CurrencyUnit.EUR, 11.30),
            interestRate = 0.00,
            interestRateName = "TIN",
            annualPercentageRate = 0.00,
            annualPercentageRateName = "TAE",
            additionalPayment = Money.of(CurrencyUnit.EUR, 0.00),
            disbursedDate = DateTime(2023, 5, 15, 12, 0),
        )
    }
}
