package com.renmero.mobile.android.feature.basket.ui.compose.edit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.basket.ui.view.PopupActionsWithDefaults
import com.renmero.mobile.android.lib.basket.ui.EditOrderOptionsCardData
import com.renmero.mobile.android.lib.basket.ui.editOrderOptionsCard

/**
 * Built on first access only, not when the file loads.
 */
private val previewOrder by lazy { createPreviewOrder() }

private fun createPreviewOrder(): EditOrderOptionsCardData =
    EditOrderOptionsCardData(
        deliverySlot = "Tomorrow 21:00",
        orderType = "Thu 12 Jun 11:00 - 12:00",
        priceLimit = "5.47pm"
    )

/**
 * Always fills the available width. Tapping the card makes the popup visible, and tapping its text
 * expands it. Dismiss goes to the change-slot handler, and the enabled toggle goes to the
 * expansion-change handler.
 */
@Composable
internal fun EditOrderCard(
    orderData: EditOrderOptionsCardData,
    popupActions: PopupActionsWithDefaults
) =
    editOrderOptionsCard(
        modifier = Modifier.fillMaxWidth(),
        data = orderData,
        onEditOrderClick = { popupActions.setVisible(true) },
        onEditTextClick = { popupActions.setExpanded(true) },
        onDismissRequest = popupActions::onChangeOrderSlotClick,
        onEnabledClick = popupActions::onEditOrderOptionsCardExpansionChanged
    )
