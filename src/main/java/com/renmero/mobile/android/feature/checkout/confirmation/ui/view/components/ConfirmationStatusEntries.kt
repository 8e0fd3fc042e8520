package com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/** The Kotlin entry of OrderPlacedKt.orderPlaced (compiled form): the order placed header. */
@Composable
fun orderPlaced(modifier: Modifier = Modifier) {
    OrderPlacedKt.orderPlaced(androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}

/** The Kotlin entry of PaymentPendingKt.paymentPending (compiled form): the payment pending header. */
@Composable
fun paymentPending(modifier: Modifier = Modifier) {
    PaymentPendingKt.paymentPending(androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}

/** The Kotlin entry of EditOrderMessageKt.editOrderMessage (compiled form): the edit deadline message. */
@Composable
fun EditOrderMessage(deadline: String) {
    EditOrderMessageKt.editOrderMessage(deadline, r.of(currentComposer), 0)
}
