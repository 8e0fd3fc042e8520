/*
 * Holds summary widget content for both the order details view and the order again view, each with
 * its own button. Only the order details button may be null.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

import com.renmero.mobile.android.feature.orderdetails.domain.model.OrderSummaryButtonContent
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent

data class SummaryWidgetUIModel(
    val orderDetails: SummaryWidgetContent,
    val orderAgain: SummaryWidgetContent,
    val orderDetailsButton: OrderSummaryButtonContent?,
    val orderAgainButton: OrderSummaryButtonContent,
)
