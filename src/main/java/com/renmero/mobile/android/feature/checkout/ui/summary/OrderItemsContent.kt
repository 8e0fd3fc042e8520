/*
 * Lays out the order items list with padding taken from dimension resources, and routes its expand
 * toggle to the checkout summary view model through ExpandOrderItemsHandler.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renmero.mobile.android.core.ui.orderitems.OrderItems
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.ocadoretail.mobile.android.R

@Composable
internal fun OrderItemsContent(activity: CheckoutSummaryActivity, model: OrderItemsUiModel) {
    // Start and end both use space0_5, so the list is inset evenly on both sides.
    val startPadding = dimensionResource(R.dimen.space0_5)
    val endPadding = dimensionResource(R.dimen.space0_5)

    // The handler passed last is created again each time this function recomposes.
    OrderItems(
        Modifier.padding(
            start = startPadding,
            top = dimensionResource(R.dimen.space2),
            end = endPadding,
            bottom = dimensionResource(R.dimen.space1)
        ),
        model,
        ExpandOrderItemsHandler(activity.viewModelOf()),
    )
}
