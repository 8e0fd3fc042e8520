/*
 * Holds the text for an order's delivery details. Only title is required, and every other field is
 * nullable, so any of them may be absent.
 */
package com.renmero.mobile.android.lib.order.history.ui.model

import com.renmero.mobile.android.core.common.ui.model.HeaderModel
import com.renmero.mobile.android.core.ui.AlertUiModel

data class OrderDeliveryUiModel(
    val title: String,
    val image: HeaderModel?,
    val deliveryDetails: String?,
    val deliveryDetailsAccessibility: String?,
    val address: String?,
    val dropOffOption: String?,
    val entryInstruction: String?,
    val additionalInformation: String?,
    val packaging: String?,
    val alert: AlertUiModel?
)
