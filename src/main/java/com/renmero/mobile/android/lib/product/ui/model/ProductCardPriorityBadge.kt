/*
 * Priority badge data for a product card; by default the text is null and the style is Secondary.
 */
package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.salt.components.badge.BadgeStyle

data class ProductCardPriorityBadge(
    val text: CharSequence? = null,
    val contentDescription: CharSequence = "",
    val type: BadgeStyle = BadgeStyle.Secondary
)
