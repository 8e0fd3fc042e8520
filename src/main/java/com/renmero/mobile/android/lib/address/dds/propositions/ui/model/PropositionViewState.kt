/*
 * Describes what one proposition row needs to render: icon by URL and by resource, selection,
 * activity, availability and processing flags, accessibility text, address details and the
 * analytics payload to report.
 */
package com.renmero.mobile.android.lib.address.dds.propositions.ui.model

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.lib.address.dds.bottomsheet.PropositionAnalytics
import com.renmero.mobile.android.lib.address.domain.model.PropositionType

/**
 * additionalText is a CharSequence, so it can carry styled text, while subtitle is a plain
 * optional String.
 */
data class PropositionViewState(
    val propositionId: String,
    val name: String,
    val iconUrl: String,
    val iconDescription: String,
    val iconResource: Int,
    val deliveryMethod: DeliveryMethod,
    val propositionType: PropositionType,
    val isSelected: Boolean,
    val isActive: Boolean,
    val isAvailable: Boolean,
    val isProcessing: Boolean,
    val contentDescription: String,
    val addressName: String,
    val analytics: PropositionAnalytics,
    val additionalText: CharSequence?,
    val addressState: PropositionAddress,
    val subtitle: String?,
)
