package com.renmero.mobile.android.feature.developer.ui.developer.model

/**
 * The text of the restart dialog that developer options show after a toggle needs a restart.
 */
data class RestartMessage(val message: String)
