package com.renmero.mobile.android.core.common

import com.renmero.mobile.android.core.common.domain.model.Region

/**
 * Applies a change of the user's region (from the config, or from a booked slot).
 */
interface RegionChangeHandler {
    fun handleRegionChange(region: Region?, isForced: Boolean)
}
