/*
 * Immutable state for the map confirmation screen, whose defaults describe an idle screen: not
 * loading, no dialog text, no warning, no edit action, map hidden, no address and no selection
 * fields.
 */
package com.renmero.mobile.android.feature.address.map.ui

import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.feature.address.map.domain.model.IGeocodedAddress

data class MapConfirmationState(
    val loading: Boolean = false,
    val showOnDialog: String? = null,
    val showWarning: Boolean = false,
    val editAction: MapEditAction = MapEditAction.NONE,
    val showMap: Boolean = false,
    val usesOldToolbar: Boolean = false,
    val address: IGeocodedAddress? = null,
    val fields: List<SelectionState> = emptyList()
)
