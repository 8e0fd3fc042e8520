/*
 * Idle until the items load, then ReadyToNavigate holding the resulting shop state.
 */
package com.renmero.mobile.android.feature.instantshop.ui

import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopState

internal sealed interface NavigationState {
    data class ReadyToNavigate(val instantShopState: InstantShopState) : NavigationState
    object Idle : NavigationState
}
