package com.renmero.mobile.android.feature.address.map.ui

/**
 * What dismissing the map confirmation's edit modal does: nothing, finish the address flow, or go
 * back to the manual form.
 */
enum class MapEditAction {
    NONE,
    FINISH_FLOW,
    BACK_TO_FORM,
}
