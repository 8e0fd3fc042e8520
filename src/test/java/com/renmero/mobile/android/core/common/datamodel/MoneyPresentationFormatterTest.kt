/*
 * Formats joda Money values through MoneyPresentationFormatter under fixed locales. The formatter
 * takes its locale from a LocaleProvider lambda and its resources from the Robolectric
 * application, which is why the Robolectric runner is used.
 */
package com.renmero.mobile.android.core.common.datamodel

import android.app.Application
import com.renmero.mobile.android.core.locale.LocaleProvider
import java.util.Locale
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Prices shown in the user's locale with the amount's own currency: whole, with or without cents, or plain. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoneyPresentationFormatterTest {

    /**
     * A new formatter per locale; the provider lambda returns the same locale on every call.
     */
    private fun formatter(locale: Locale): MoneyPresentationFormatter {
        val app = RuntimeEnvironment.getApplication()
        return MoneyPresentationFormatter(LocaleProvider { locale }, app.resources, app)
    }

    @Test
    fun pricesFollowTheLocaleAndTheAmountsCurrency() {
        val uk = formatter(Locale.UK)
        assertEquals("£12.50", uk.format(Money.parse("GBP 12.50")))
        // The symbol follows the amount's currency, not the locale: a EUR amount under the UK
        // locale shows € with two decimals.
        assertEquals("€3.00", uk.formatMoneyWithSymbol(Money.parse("EUR 3")))
        assertEquals("£12", uk.formatMoneyAsWhole(Money.parse("GBP 12.00"), ignoreCents = true).toString())
        assertEquals("£12.00", uk.formatMoneyAsWhole(Money.parse("GBP 12.00"), ignoreCents = false).toString())
        // Plain format drops the symbol but keeps the locale's grouping and decimal marks: UK
        // 1,234.50, Germany 1.234,50.
        assertEquals("1,234.50", uk.formatMoneyPlain(Money.parse("GBP 1234.5")))
        assertEquals("1.234,50", formatter(Locale.GERMANY).formatMoneyPlain(Money.parse("EUR 1234.5")))
        // JPY has no minor unit, so the plain format shows no decimals.
        assertEquals("1,234", uk.formatMoneyPlain(Money.parse("JPY 1234")))
    }
}
