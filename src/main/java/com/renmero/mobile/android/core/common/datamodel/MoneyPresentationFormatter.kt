/*
 * Each method builds a fresh NumberFormat for the locale LocaleProvider returns at that call. A
 * locale change therefore shows on the next call, and no format object is shared between calls or
 * threads. The currency forms take their symbol from the amount's currency, while the plain form
 * prints the number alone.
 */
package com.renmero.mobile.android.core.common.datamodel

import android.content.Context
import android.content.res.Resources
import com.renmero.mobile.android.core.locale.LocaleProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.NumberFormat
import java.util.Currency
import org.joda.money.Money
import javax.inject.Inject

/**
 * Formats amounts for display in the user's locale, with the amount's own currency: for example
 * 12.5 GBP in en-GB gives "£12.50".
 */
open class MoneyPresentationFormatter @Inject constructor(
    private val localeProvider: LocaleProvider,
    private val resources: Resources,
    @ApplicationContext private val context: Context,
) : MoneyFormatter {

    open fun format(money: Money): String = formatMoneyWithSymbol(money)

    override fun formatMoneyWithSymbol(money: Money): String = currencyFormat(money).format(money.amount)

    override fun formatMoneyAsDecimal(money: Money): String = currencyFormat(money).format(money.amount)

    override fun formatMoneyAsWhole(money: Money, ignoreCents: Boolean): CharSequence {
        val format = currencyFormat(money)
        // With both limits at zero the format rounds half-even, so 12.50 GBP in en-GB gives "£12".
        if (ignoreCents) {
            format.maximumFractionDigits = 0
            format.minimumFractionDigits = 0
        }
        return format.format(money.amount)
    }

    override fun formatMoneyPlain(money: Money): String {
        val format = NumberFormat.getNumberInstance(localeProvider.invoke())
        // Fixing both bounds pads and trims alike: in en-GB, 5 GBP gives "5.00" and 5 JPY gives
        // "5".
        format.minimumFractionDigits = money.currencyUnit.decimalPlaces
        format.maximumFractionDigits = money.currencyUnit.decimalPlaces
        return format.format(money.amount)
    }

    private fun currencyFormat(money: Money): NumberFormat =
        NumberFormat.getCurrencyInstance(localeProvider.invoke()).apply {
            // Set after the locale lookup, so the symbol follows the amount rather than the
            // locale.
            currency = Currency.getInstance(money.currencyUnit.code)
        }
}
