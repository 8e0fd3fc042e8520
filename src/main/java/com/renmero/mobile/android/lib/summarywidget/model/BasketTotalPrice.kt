package com.renmero.mobile.android.lib.summarywidget.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.ResourceIds
import org.joda.money.Money

/**
 * The total row of a summary: the formatted total, an optional note under it (tax or excluded
 * charges), the amount it was formatted from when a caller has it, and which total it is.
 */
data class BasketTotalPrice(
    val formattedTotal: String,
    val secondaryText: CharSequence?,
    val amount: Money? = null,
    val type: Type = Type.Total,
) {

    enum class Type {
        Total,
        Subtotal,
        Refund,
        Custom,
    }

    /**
     * The row's title for its type; a Custom total has none. isHeader is what the header callers
     * pass (true); no caller shows it changing the text.
     */
    @Composable
    fun label(isHeader: Boolean = false): String = when (type) {
        Type.Total -> stringResource(ResourceIds.summary_row_grand_total)
        Type.Subtotal -> stringResource(ResourceIds.subtotalHeader)
        Type.Refund -> stringResource(ResourceIds.summary_row_refund)
        Type.Custom -> ""
    }
}
