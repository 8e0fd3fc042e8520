package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui

/**
 * What the proposition selector sheet's main button does: confirm the selection, or first choose a
 * collection point, add an address or change the address; LOADING while a confirmation runs.
 */
enum class ButtonState {
    CONFIRM,
    CHOOSE_COLLECTION_POINT,
    ADD_ADDRESS,
    CHANGE_ADDRESS,
    LOADING,
}
