package com.renmero.mobile.android.feature.address.maplookup.ui

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress

/**
 * One-off actions the map confirmation screen's view model posts: back, the submitted address, and
 * done.
 */
sealed interface LookupAction {
    data object Back : LookupAction

    data class Submitted(val address: DeliveryAddress) : LookupAction

    data object Done : LookupAction
}
