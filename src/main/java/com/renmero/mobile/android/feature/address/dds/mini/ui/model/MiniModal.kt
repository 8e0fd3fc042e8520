/*
 * Lists the child modals the mini slot can open: a proposition selector bottom sheet with an
 * optional trigger, or a basket change dialog carrying its basket.
 */
package com.renmero.mobile.android.feature.address.dds.mini.ui.model

import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetState
import com.renmero.mobile.android.lib.address.domain.analytics.TriggerUserAction
import com.renmero.mobile.android.lib.basket.domain.model.Basket

sealed interface MiniModal {
    data class PropositionSelectorModal(
        val mode: BottomSheetState.Action,
        val trigger: TriggerUserAction? = null,
    ) : MiniModal

    data class BasketChangeModal(
        val data: Basket,
    ) : MiniModal
}
