/*
 * Models one entry in a delivery choice list: either a carrier with an image and an impression
 * record, or a delivery method with an optional icon resource. Both variants expose id, title and
 * subtitle through the abstract properties, so the selector and the bottom sheet code can read
 * them without checking the variant.
 */
package com.renmero.mobile.android.feature.carriers.ui.selectors

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpression

sealed class CarrierOption(
    private val optionId: String,
    private val optionTitle: String,
    private val optionSubtitle: String,
) {
    abstract val id: String
    abstract val subtitle: String
    abstract val title: String

    data class Carrier(
        override val id: String,
        override val title: String,
        override val subtitle: String,
        val imageUrl: String?,
        val impression: SlotImpression,
    ) : CarrierOption(
        id,
        title,
        subtitle,
    )

    data class Method(
        override val id: String,
        override val title: String,
        override val subtitle: String,
        val deliveryMethod: DeliveryMethod,
        val iconRes: Int? = null,
    ) : CarrierOption(
        id,
        title,
        subtitle,
    )
}
