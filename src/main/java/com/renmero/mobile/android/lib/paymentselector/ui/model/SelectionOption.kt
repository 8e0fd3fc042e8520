package com.renmero.mobile.android.lib.paymentselector.ui.model

/**
 * A choice of a payment dropdown: selection is what is handed on when it is picked, label what is
 * shown.
 */
data class SelectionOption(
    val selection: String,
    val label: String,
)
