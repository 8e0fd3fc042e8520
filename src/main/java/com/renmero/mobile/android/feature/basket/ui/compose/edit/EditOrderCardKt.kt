/*
 * Renders an order-options card at full width from EditOrderOptionsCardData and connects its
 * callbacks to a PopupActionsWithDefaults. One callback makes the popup visible and another
 * expands it. Dismissal and enabled changes are forwarded as method references, so the card drives
 * the popup only through that object. A lazily built sample order supplies fixed strings for
 * previews.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.edit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.basket.ui.view.PopupActionsWithDefaults
import com.renmero.mobile.android.lib.basket.ui.EditOrderOptionsCardData
import androidx.compose.runtime.currentComposer
import com.renmero.mobile.android.lib.basket.ui.EditOrderOptionsCardKt

/**
 * Built on first access only, then reused.
 */
private val previewOrder by lazy { createPreviewOrder() }

private fun createPreviewOrder(): EditOrderOptionsCardData =
    EditOrderOptionsCardData(
        "Tomorrow 21:00",
        "Thu 12 Jun 11:00 - 12:00",
        "5.47pm"
    )

/**
 * The popup is never changed here directly; each interaction is delegated to popupActions.
 */
@Composable
internal fun EditOrderCard(
    orderData: EditOrderOptionsCardData,
    popupActions: PopupActionsWithDefaults
) =
    EditOrderOptionsCardKt.editOrderOptionsCard(
        androidx.compose.ui.r.of(Modifier.fillMaxWidth()),
        orderData,
        false,
        { popupActions.setVisible(true) },
        { popupActions.setExpanded(true) },
        popupActions::onDismissRequested,
        popupActions::setEnabled,
        androidx.compose.runtime.r.of(currentComposer), 0, 4,
    )
