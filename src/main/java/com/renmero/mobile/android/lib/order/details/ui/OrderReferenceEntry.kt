package com.renmero.mobile.android.lib.order.details.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The Kotlin entry of OrderReferenceKt.OrderReference (compiled form): the order reference box. */
@Composable
fun OrderReference(
    modifier: Modifier = Modifier,
    reference: String,
    onLongClick: (String) -> Unit,
) {
    OrderReferenceKt.OrderReference(modifier, reference, onLongClick, currentComposer, 0, 0)
}
