/*
 * Holds a summary button's label, style and action type, which defaults to BACK_TO_SHOP.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.model

import com.renmero.mobile.android.salt.components.button.ButtonStyle2

data class OrderSummaryButtonContent(
    val label: Int,
    val type: ButtonStyle2,
    val buttonType: OrderDetailsActionType = OrderDetailsActionType.BACK_TO_SHOP,
)
