package com.renmero.mobile.android.lib.address.dds.propositions.ui.model

import com.renmero.mobile.android.core.ResourceIds

/** How a proposition list is shown; each mode carries the label shown for unavailable propositions. */
enum class PropositionDisplayMode(val modeLabelResId: Int) {
    MINI(ResourceIds.propositions_mini),
    PLUS(ResourceIds.propositions_plus)
}
