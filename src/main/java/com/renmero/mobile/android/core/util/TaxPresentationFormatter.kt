package com.renmero.mobile.android.core.util

import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import javax.inject.Inject

/**
 * Formats an amount with its tax label for the basket and order screens; the price and label come from
 * [PriceFormatter], so the result is an AlternatePronunciationString when a label is shown.
 */
open class TaxPresentationFormatter @Inject constructor(private val priceFormatter: PriceFormatter) {

    /** The price, followed by its tax label when [showTaxationLabels] is set and the taxation is known. */
    open fun format(showTaxationLabels: Boolean, taxationMoney: TaxationMoney): CharSequence =
        priceFormatter.formatPrice(showTaxationLabels, taxationMoney)
}
