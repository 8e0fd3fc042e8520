package com.renmero.mobile.android.lib.slot.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel

/** The Kotlin entry of DeliveryCardKt.DeliveryCard (compiled form): the delivery card of an order. */
@Composable
fun DeliveryCard(
    deliveryInfo: DeliveryInfoUiModel,
    alertBannerText: String?,
    modifier: Modifier = Modifier,
) {
    DeliveryCardKt.DeliveryCard(deliveryInfo, alertBannerText, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}
