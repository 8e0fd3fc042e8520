/*
 * Builds CurrencyFormatter with the Robolectric application, a LocaleProvider fixed to Locale.UK
 * and an empty custom-format map. It checks that 12.5 GBP comes out as "£12.50": the UK currency
 * symbol in front and two fraction digits, with the 12.5 padded to 12.50.
 */
package com.renmero.mobile.android.feature.common.formatter

import android.app.Application
import com.renmero.mobile.android.core.locale.LocaleProvider
import java.util.Locale
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Without a custom format or a decimal pattern resource, prices take the locale's currency format. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyFormatterTest {

    @Test
    fun aPriceTakesTheLocaleCurrencyFormat() {
        val formatter = CurrencyFormatter(RuntimeEnvironment.getApplication(), LocaleProvider { Locale.UK }, emptyMap<Any, Any>())

        assertEquals("£12.50", formatter.formatMoneyAsDecimal(Money.of(CurrencyUnit.GBP, 12.5)))
    }
}
