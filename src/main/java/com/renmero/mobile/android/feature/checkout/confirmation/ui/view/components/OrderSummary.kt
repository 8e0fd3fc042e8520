/*
 * Shows the order summary as a button that displays a preformatted total. A tap on the button
 * opens the shared bottom sheet under the key "order-summary" and then tells the caller. A preview
 * renders it inside SaltTheme using sample content held in a lazily built file-level value. The
 * sample mixes charge, saving, voucher and split-payment lines with card, tax and charge details.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.common.domain.CardType
import com.renmero.mobile.android.core.common.domain.PaymentMethodType
import com.renmero.mobile.android.core.common.domain.model.OrderSummaryLine
import com.renmero.mobile.android.core.common.domain.model.Tax
import com.renmero.mobile.android.core.common.domain.model.TaxDetails
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.lib.composablepage.ui.BottomSheetConfig
import com.renmero.mobile.android.lib.summarywidget.R
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetTotalPrice
import com.renmero.mobile.android.lib.summarywidget.widget.compose.OrderSummaryButton
import org.joda.money.CurrencyUnit
import org.joda.money.Money

/**
 * Only the total of summaryContent is read here; its lines, payments, tax and charges never reach
 * the button. onButtonClick is handed to the button unchanged, apart from the tap that opens the
 * sheet.
 */
@Composable
fun OrderSummary(
    modifier: Modifier = Modifier,
    summaryContent: SummaryWidgetContent,
    bottomSheetConfig: BottomSheetConfig,
    showDetails: Boolean = false,
    subtitle: String? = null,
    onButtonClick: () -> Unit,
    onExpanded: () -> Unit,
) {
    // Read the latest config when the click fires
    val currentBottomSheetConfig by rememberUpdatedState(bottomSheetConfig)

    // indicateUpdate reads this composition's bottomSheetConfig parameter. The click lambda goes
    // through currentBottomSheetConfig instead, so a lambda the button kept from an earlier
    // composition still calls show on the newest config. show runs before onExpanded, so the sheet
    // has already been requested when the caller reacts.
    OrderSummaryButton(
        modifier = modifier,
        title = stringResource(id = R.string.f),
        price = summaryContent.total,
        subtitle = subtitle,
        showDetails = showDetails,
        indicateUpdate = bottomSheetConfig.isExpanded,
        onClick = {
            currentBottomSheetConfig.show("order-summary")
            onExpanded.invoke()
        },
        onButtonClick = onButtonClick,
    )
}

/**
 * Relies on the defaults, so showDetails is false and there is no subtitle. A tap only reaches a
 * fresh BottomSheetConfig and no-op callbacks.
 */
@Composable
fun OrderSummaryPreview() {
    SaltTheme {
        OrderSummary(
            summaryContent = summaryContent,
            bottomSheetConfig = BottomSheetConfig(),
            onButtonClick = {},
            onExpanded = {},
        )
    }
}

/**
 * Built on first read and then reused, so recomposing the preview does not rebuild the sample
 * objects.
 */
private val summaryContent: SummaryWidgetContent by lazy {
    // Joda Money's Money.of with a double throws ArithmeticException if the amount needs more
    // decimal places than the currency allows. Every amount below therefore keeps to GBP's two
    // places, and 0.1 becomes 0.10.
    val currency = CurrencyUnit.GBP

    // The total is preformatted text and is not derived from the Money amounts below, so editing
    // the lines does not change what the button shows.
    SummaryWidgetContent(
        total = SummaryWidgetTotalPrice("25.00€", "ext vat"),
        lines = listOf(
            OrderSummaryLine(
                name = "3 items",
                price = Money.of(currency, 9.53),
                type = OrderSummaryLine.Type.Charge,
                subType = OrderSummaryLine.SubType.Items,
                subtitle = "inc vat",
            ),
            OrderSummaryLine(
                name = "Carrier bags",
                price = Money.of(currency, 0.1),
                type = OrderSummaryLine.Type.Charge,
                subType = OrderSummaryLine.SubType.Bags,
                subtitle = null,
            ),
            OrderSummaryLine(
                name = "Savings",
                price = Money.of(currency, 2.91),
                type = OrderSummaryLine.Type.Saving,
                subType = OrderSummaryLine.SubType.Savings,
                subtitle = null,
            ),
            OrderSummaryLine(
                name = "Weekend voucher for 1 GBP.",
                price = Money.of(currency, 5.01),
                type = OrderSummaryLine.Type.Charge,
                subType = OrderSummaryLine.SubType.Vouchers,
                subtitle = null,
            ),
        ),
        payments = listOf(
            OrderSummaryLine(
                name = "Bonus Cheque",
                price = Money.of(currency, 9.00),
                subtitle = "incl. tax",
                type = OrderSummaryLine.Type.Charge,
                subType = OrderSummaryLine.SubType.SplitsSummary,
            ),
            OrderSummaryLine(
                name = "Pay by card",
                price = Money.of(currency, 89.00),
                subtitle = "incl. tax",
                type = OrderSummaryLine.Type.Charge,
                subType = OrderSummaryLine.SubType.SplitsSummary,
            ),
        ),
        paymentMethod = PaymentMethodType.Card(
            title = "VISA 4567",
            subtitle = "4567",
            cardBrand = CardType.VISA,
            displayText = "**** 4567",
        ),
        tax = TaxDetails(
            total = Money.of(currency, 72.28),
            null,
            taxes = listOf(
                Tax(
                    totalTax = Money.of(currency, 0.00),
                    taxRate = 0.00f,
                    name = "PST",
                ),
                Tax(
                    totalTax = Money.of(currency, 0.02),
                    taxRate = 0.23f,
                    name = "HST",
                ),
            ),
        ),
        charges = listOf(
            OrderSummaryLine(
                name = "3 items",
                price = Money.of(currency, 9.53),
                subtitle = "incl. tax",
                type = OrderSummaryLine.Type.Charge,
                subType = OrderSummaryLine.SubType.Items,
            ),
            OrderSummaryLine(
                name = "Carrier bags",
                price = Money.of(currency, 0.1),
                subtitle = "incl. tax",
                type = OrderSummaryLine.Type.Charge,
                subType = OrderSummaryLine.SubType.Bags,
            ),
        ),
    )
}
