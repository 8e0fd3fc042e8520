package com.renmero.mobile.android.feature.basket.ui.mapper

import com.renmero.mobile.android.lib.address.domain.model.PropositionDetailsInfo
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState
import javax.inject.Inject

/**
 * Turns the selected proposition's details into the badge shown in the basket.
 */
class DeliveryAddressMapper @Inject constructor() {
    /**
     * The proposition's name is the badge text; without a name there is nothing to show, so the
     * badge is hidden.
     */
    fun map(details: PropositionDetailsInfo): PropositionBadgeState =
        details.name?.let { PropositionBadgeState.VisibleBadge(iconUrl = details.iconUrl, title = it) }
            ?: PropositionBadgeState.HiddenState
}
