/*
 * Renders an order summary as a Compose sheet: a header with a hide action, then a fixed stack of
 * sections (charges, taxes, subtotal, payment) all read from one SummaryWidgetContent.
 * OrderSummaryBottomSheet wraps OrderSummaryContent and turns the header's hide tap into a sheet
 * hide followed by a caller callback. The sections after charges each draw their own leading
 * divider only when they have rows to show, so an empty section leaves no stray rule, and a final
 * divider closes the list. The previews share one lazily built sample content.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import com.renmero.mobile.android.core.common.domain.CardType
import com.renmero.mobile.android.core.common.domain.PaymentMethodType
import com.renmero.mobile.android.core.common.domain.model.OrderSummaryLine
import com.renmero.mobile.android.core.common.domain.model.Tax
import com.renmero.mobile.android.core.common.domain.model.TaxDetails
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.SaltThemeContent
import com.renmero.mobile.android.core.ui.salt.divider.SaltDivider
import com.renmero.mobile.android.feature.checkout.R
import com.renmero.mobile.android.feature.checkout.confirmation.ui.utils.alwaysWhole
import com.renmero.mobile.android.feature.checkout.confirmation.ui.utils.formatMoneyAsWhole
import com.renmero.mobile.android.feature.checkout.confirmation.ui.utils.formatTaxLabel
import com.renmero.mobile.android.feature.checkout.confirmation.ui.utils.getSummaryAmount
import com.renmero.mobile.android.lib.composablepage.ui.BottomSheetConfig
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetTotalPrice
import com.renmero.mobile.android.lib.summarywidget.widget.LabelData
import com.renmero.mobile.android.lib.summarywidget.widget.compose.OrderSummaryLineView
import com.renmero.mobile.android.lib.summarywidget.widget.compose.OrderSummarySheetHeader
import org.joda.money.CurrencyUnit
import org.joda.money.Money

// Sample data shown by the previews
private val summaryContentLazy = lazy {
    // The sample fills every section: a Saving among the charges, two subtotal lines, two taxes,
    // two splits and a Card method, so the previews take the non-invoice path of PaymentSection.
    SummaryWidgetContent(
        totalPrice = SummaryWidgetTotalPrice(
            text = "25.00€",
            note = "ext vat",
        ),
        charges = listOf(
            OrderSummaryLine(
                label = "3 items",
                subtitle = "inc vat",
                amount = Money.of(CurrencyUnit.GBP, 9.53),
                type = OrderSummaryLine.Type.Charge,
                subType = OrderSummaryLine.SubType.Items,
            ),
            OrderSummaryLine(
                label = "Carrier bags",
                subtitle = null,
                amount = Money.of(CurrencyUnit.GBP, 0.10),
                type = OrderSummaryLine.Type.Charge,
                subType = OrderSummaryLine.SubType.Bags,
            ),
            OrderSummaryLine(
                label = "Savings",
                subtitle = null,
                amount = Money.of(CurrencyUnit.GBP, 2.91),
                type = OrderSummaryLine.Type.Saving,
                subType = OrderSummaryLine.SubType.Savings,
            ),
            OrderSummaryLine(
                label = "Weekend voucher for 1 GBP.",
                subtitle = null,
                amount = Money.of(CurrencyUnit.GBP, 5.01),
                type = OrderSummaryLine.Type.Charge,
                subType = OrderSummaryLine.SubType.Vouchers,
            ),
        ),
        subtotalLines = listOf(
            OrderSummaryLine(
                label = "Bonus Cheque",
                subtitle = "incl. tax",
                amount = Money.of(CurrencyUnit.GBP, 9.00),
                type = OrderSummaryLine.Type.Charge,
                subType = OrderSummaryLine.SubType.SplitsSummary,
            ),
            OrderSummaryLine(
                label = "Pay by card",
                subtitle = "incl. tax",
                amount = Money.of(CurrencyUnit.GBP, 89.00),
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
        taxDetails = TaxDetails(
            amount = Money.of(CurrencyUnit.GBP, 72.28),
            subtitle = null,
            taxes = listOf(
                Tax(
                    amount = Money.of(CurrencyUnit.GBP, 0.00),
                    rate = 0.0f,
                    name = "PST",
                ),
                Tax(
                    amount = Money.of(CurrencyUnit.GBP, 0.02),
                    rate = 0.23f,
                    name = "HST",
                ),
            ),
        ),
        paymentSplits = listOf(
            OrderSummaryLine(
                label = "3 items",
                subtitle = "incl. tax",
                amount = Money.of(CurrencyUnit.GBP, 9.53),
                type = OrderSummaryLine.Type.Charge,
                subType = OrderSummaryLine.SubType.Items,
            ),
            OrderSummaryLine(
                label = "Carrier bags",
                subtitle = "incl. tax",
                amount = Money.of(CurrencyUnit.GBP, 0.10),
                type = OrderSummaryLine.Type.Charge,
                subType = OrderSummaryLine.SubType.Bags,
            ),
        ),
    )
}

/**
 * Delegating to the lazy means the sample is built on first read, which only the previews do.
 */
private val summaryContent by summaryContentLazy

@Composable
fun OrderSummaryBottomSheet(
    summaryContent: SummaryWidgetContent,
    bottomSheetConfig: BottomSheetConfig,
    onCollapsed: () -> Unit,
) {
    // Hiding the sheet comes before onCollapsed, so the caller is told only after the hide has
    // been requested.
    OrderSummaryContent(
        summaryContent = summaryContent,
        onHideClick = {
            bottomSheetConfig.hide()
            onCollapsed()
        },
    )
}

@Preview
@Composable
fun OrderSummaryBottomSheetPreview() {
    SaltThemeContent {
        // A fresh BottomSheetConfig and a no-op collapse callback are enough to draw the sheet in
        // isolation.
        OrderSummaryBottomSheet(summaryContent, BottomSheetConfig(), {})
    }
}

/**
 * With shouldScrollContent left at its default of false, the body column gets no scroll modifier
 * of its own.
 */
@Composable
internal fun OrderSummaryContent(
    summaryContent: SummaryWidgetContent,
    shouldScrollContent: Boolean = false,
    onHideClick: () -> Unit,
) {
    val spacing = SaltTheme.spacing

    // Padding is set on start, top and end only, so the outer column adds no bottom inset below
    // the closing divider.
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.order_summary_background))
            .fillMaxWidth()
            .padding(start = spacing.regular, top = spacing.regular, end = spacing.regular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OrderSummarySheetHeader(onHideClick)
        Spacer(modifier = Modifier.height(spacing.regular))
        Column(
            modifier = Modifier
                .then(
                    if (shouldScrollContent) {
                        Modifier.verticalScroll(rememberScrollState())
                    } else {
                        Modifier
                    },
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Section order is fixed here; charges sit directly under the header spacer, while the
            // later sections start with their own divider.
            ChargesAndDiscounts(summaryContent.charges)
            Taxes(summaryContent.taxDetails)
            // The subtotal row shows the amount held on totalPrice, not a sum of the subtotal
            // lines.
            Subtotal(summaryContent.totalPrice.amount, summaryContent.subtotalLines)
            PaymentSection(
                paymentSplits = summaryContent.paymentSplits,
                paymentMethod = summaryContent.paymentMethod,
                totalPrice = summaryContent.totalPrice,
            )
            SummaryDivider()
        }
    }
}

/**
 * The divider and bold subtotal row appear only when there is at least one subtotal line; with the
 * sample's two lines this gives a divider, the bold row, "Bonus Cheque", a gap, then "Pay by
 * card".
 */
@Composable
private fun Subtotal(amount: Money, subtotalLines: List<OrderSummaryLine>) {
    if (subtotalLines.isNotEmpty()) {
        SummaryDivider()
        OrderSummaryLineView(
            labelData = LabelData(label = stringResource(id = R.string.order_summary_subtotal), bold = true),
            amount = formatMoneyAsWhole(amount = amount, bold = true),
        )
    }
    subtotalLines.forEachIndexed { index, item ->
        if (index != 0) {
            // The gap goes between lines, never before the first; padding on all sides of an empty
            // Spacer makes it twice spacing.small tall.
            Spacer(modifier = Modifier.padding(SaltTheme.spacing.small))
        }
        // These rows pass true to getSummaryAmount, where the charge and split rows pass false.
        OrderSummaryLineView(
            labelData = LabelData(label = item.label, subtitle = item.subtitle),
            amount = getSummaryAmount(item, true),
        )
    }
}

@Composable
private fun Taxes(taxDetails: TaxDetails? = null) {
    // A null taxDetails skips the whole section, divider included.
    taxDetails?.run {
        SummaryDivider()
        // The bold header row shows the overall tax amount through alwaysWhole, with the subtitle
        // from taxDetails.
        OrderSummaryLineView(
            labelData = LabelData(
                label = stringResource(id = R.string.order_summary_subtotal),
                subtitle = taxDetails.subtitle,
                bold = true,
            ),
            amount = AnnotatedString(text = taxDetails.amount.alwaysWhole),
        )
        // Each tax gets its own row, zero amounts included, so the sample's PST at 0.00 still
        // shows next to HST at 0.02.
        taxes.forEach { tax ->
            OrderSummaryLineView(
                labelData = LabelData(label = formatTaxLabel(tax)),
                amount = AnnotatedString(text = tax.amount.alwaysWhole),
            )
        }
    }
}

@Composable
private fun PaymentSection(
    paymentSplits: List<OrderSummaryLine>,
    paymentMethod: PaymentMethodType? = null,
    totalPrice: SummaryWidgetTotalPrice,
) {
    // Both flags are read once up front so the divider check and the branch below agree.
    val hasPaymentSplits = paymentSplits.isNotEmpty()

    val showPaidByInvoice = paymentMethod is PaymentMethodType.Invoice

    // With no method and no splits the section draws nothing at all, not even a divider.
    if (paymentMethod != null || hasPaymentSplits) {
        SummaryDivider()
    }

    // Invoice with splits shows only the splits; invoice without splits shows one "paid by
    // invoice" row carrying totalPrice.text; any other or null method shows the splits followed by
    // the method row. The sample's Card gives two split rows and a row reading "**** 4567".
    if (showPaidByInvoice) {
        if (hasPaymentSplits) {
            PaymentSplit(paymentSplits)
        } else {
            PaidByInvoice(totalPrice)
        }
    } else {
        PaymentSplit(paymentSplits)
        PaymentMethod(paymentMethod)
    }
}

@Composable
private fun PaymentMethod(paymentMethod: PaymentMethodType? = null) {
    // A null method draws nothing; PaymentSection only calls this outside its invoice branch, and
    // the guard here also skips Invoice on its own.
    paymentMethod?.let {
        if (it !is PaymentMethodType.Invoice) {
            OrderSummaryLineView(
                labelData = LabelData(label = stringResource(id = R.string.order_summary_payment_method)),
                amount = AnnotatedString(text = it.displayText),
            )
        }
    }
}

@Composable
private fun PaymentSplit(paymentSplits: List<OrderSummaryLine>) {
    // Splits are drawn in list order with no spacing between rows.
    paymentSplits.forEach {
        OrderSummaryLineView(
            labelData = LabelData(label = it.label, subtitle = it.subtitle),
            amount = getSummaryAmount(it, false),
        )
    }
}

@Composable
private fun ChargesAndDiscounts(charges: List<OrderSummaryLine>) {
    // Saving lines go through the same row as charges; the displayed amount comes from
    // getSummaryAmount with false, the same flag as split rows.
    charges.forEach {
        OrderSummaryLineView(
            labelData = LabelData(label = it.label, subtitle = it.subtitle),
            amount = getSummaryAmount(it, false),
        )
    }
}

@Composable
private fun PaidByInvoice(totalPrice: SummaryWidgetTotalPrice) {
    // The row shows the preformatted total text as given, not a Money value formatted here.
    OrderSummaryLineView(
        labelData = LabelData(label = stringResource(id = R.string.order_summary_paid_by_invoice)),
        amount = AnnotatedString(text = totalPrice.text),
    )
}

@Composable
private fun SummaryDivider() {
    // Only top padding is added, so each divider sits spacing.small below the row before it.
    SaltDivider(
        modifier = Modifier
            .padding(top = SaltTheme.spacing.small),
    )
}

@Preview
@Composable
fun OrderSummaryContentPreview() {
    SaltThemeContent {
        // Previews the content without the sheet wrapper, using the default non-scrolling body.
        OrderSummaryContent(
            summaryContent = summaryContent,
            onHideClick = {},
        )
    }
}
