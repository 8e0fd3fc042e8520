package com.renmero.mobile.android.core.ui.salt.legacy.badge

import com.renmero.mobile.android.salt.components.badge.QuantityBadgeStyle

/** The legacy names of the filled quantity badge styles, as the filter rows pick them. */
object BadgeVariant {
    @JvmField
    val ActionFilled: QuantityBadgeStyle = QuantityBadgeStyle.Action

    @JvmField
    val SecondaryFilled: QuantityBadgeStyle = QuantityBadgeStyle.Secondary
}
