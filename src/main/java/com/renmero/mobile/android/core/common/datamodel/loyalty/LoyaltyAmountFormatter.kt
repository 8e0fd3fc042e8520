package com.renmero.mobile.android.core.common.datamodel.loyalty

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.locale.LocaleProvider
import java.text.NumberFormat
import javax.inject.Inject
import org.joda.money.Money

/**
 * Formats loyalty amounts as their [DisplayType] says: MONEY amounts as money in their currency,
 * UNITS amounts as a whole number in the user's locale.
 */
class LoyaltyAmountFormatter @Inject constructor(
    private val moneyFormatter: MoneyPresentationFormatter,
    private val resources: Resources,
    private val localeProvider: LocaleProvider,
) {

    /** The amount alone, e.g. "£2.50" or "250". */
    fun formatBalance(amount: LoyaltyAmount): String =
        when (amount.displayType) {
            DisplayType.MONEY -> moneyFormatter.format(amount.money)
            DisplayType.UNITS -> NumberFormat.getIntegerInstance(localeProvider.invoke()).format(amount.units)
        }

    /** The amount in the title of its display type. */
    fun formatEarnedTitle(amount: LoyaltyAmount): String =
        resources.getString(
            if (amount.displayType == DisplayType.MONEY) ResourceIds.loyaltyMoneyTitle else ResourceIds.loyaltyUnitsTitle,
            formatBalance(amount),
        )

    /** The money value of the amount, whatever its display type. */
    fun formatAmountSubtitle(amount: LoyaltyAmount): String = moneyFormatter.format(amount.money)

    /** Redeemed loyalty, as money. */
    fun formatRedeemedLoyalty(money: Money): String = moneyFormatter.format(money)
}
