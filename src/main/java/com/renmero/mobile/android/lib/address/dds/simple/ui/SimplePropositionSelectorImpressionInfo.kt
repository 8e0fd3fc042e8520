/*
 * Holds the delivery option, temporary flag and proposition id and name reported when the simple
 * proposition selector is shown.
 */
package com.renmero.mobile.android.lib.address.dds.simple.ui

import com.renmero.mobile.android.lib.address.mapper.DeliveryOption

data class SimplePropositionSelectorImpressionInfo(
    val deliveryOption: DeliveryOption?,
    val isTemporary: Boolean,
    val propositionId: String?,
    val propositionName: String?,
)
