/*
 * Formats money amounts, order summary lines and tax rates as display text. Currency formatting
 * takes its locale from a string resource, falls back to the default locale, and fixes fraction
 * digits to the currency's decimal places. Summary amounts are then wrapped in a coloured
 * AnnotatedString.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.OrderSummaryLine
import com.renmero.mobile.android.core.common.domain.model.Tax
import com.renmero.mobile.android.core.locale.LocaleProvider
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import org.joda.money.CurrencyUnit
import org.joda.money.Money

/**
 * Creates a provider of the Locale described by the given language tag.
 * Falls back to the default Locale when the tag is empty, has no language
 * or does not match an available Locale.
 */
fun createLocaleProvider(languageTag: String) = object : LocaleProvider {
    override fun invoke(): Locale {
        if (languageTag.isEmpty()) return Locale.getDefault()
        var locale = Locale.forLanguageTag(languageTag)
        val locales = Locale.getAvailableLocales()
        // Ill-formed tags parse to a Locale with an empty language. Membership uses Locale
        // equality, so the region and variant must also match an available Locale.
        locale = if (locale.language.isEmpty() || !locales.contains(locale)) {
            Locale.getDefault()
        } else {
            locale
        }
        return locale
    }
}

@Composable
fun defaultCurrencyFormatter(currencyUnit: CurrencyUnit): NumberFormat {
    val formatter = NumberFormat.getCurrencyInstance(createLocaleProvider(stringResource(R.string.core_locale_tag)).invoke())
    formatter.apply {
        currency = currencyUnit.toCurrency()
        // Setting both limits to the currency's decimal places means an amount of 5 in a
        // two-decimal currency always prints with exactly two fraction digits.
        minimumFractionDigits = currencyUnit.decimalPlaces
        maximumFractionDigits = currencyUnit.decimalPlaces
    }
    return formatter
}

@Composable
fun Money.alwaysWhole(): String {
    return defaultCurrencyFormatter(currencyUnit).format(amount)
}

@Composable
fun OrderSummaryLine.getSummaryAmount(withPlusSign: Boolean = false) = when (type) {
    OrderSummaryLine.Type.Saving -> {
        formatMoneyAsWhole(amount.negated())
    }

    OrderSummaryLine.Type.Charge -> formatMoneyAsWhole(amount, true, withPlusSign)
}

@Composable
fun formatMoneyAsWhole(money: Money?, highlighted: Boolean = false, withPlusSign: Boolean = false): AnnotatedString {
    // A null amount yields empty text rather than failing.
    if (money == null) {
        return AnnotatedString("")
    }

    var formatted = money.alwaysWhole()
    if (withPlusSign) {
        formatted = "+$formatted"
    }

    // Zero is not positive, so a zero amount is highlighted only when the caller passes
    // highlighted.
    val color = if (money.isPositive || highlighted) {
        colorResource(R.color.summary_amount_highlighted)
    } else {
        colorResource(R.color.summary_amount_default)
    }

    return buildAnnotatedString {
        withStyle(SpanStyle(color)) {
            append(formatted)
        }
    }
}

fun Tax.formatTaxLabel(): String {
    // The percent pattern multiplies by 100 and keeps up to three fraction digits: a rate of
    // 0.0825 gives 8.25%, and 0.1 gives 10%.
    val percentage = DecimalFormat("##.###%").format(rate)
    return "$displayName $percentage"
}
