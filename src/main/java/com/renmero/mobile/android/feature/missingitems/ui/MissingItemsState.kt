/*
 * Missing items screen state: messages, the raw unavailable items and the row models derived from
 * them.
 */
package com.renmero.mobile.android.feature.missingitems.ui

import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem

internal data class MissingItemsState(
    val errorMessage: String?,
    val itemsAddedMessage: String?,
    val unavailableItems: List<UnavailableItem>,
    val uiModels: List<MissingItemUiModel>,
)
