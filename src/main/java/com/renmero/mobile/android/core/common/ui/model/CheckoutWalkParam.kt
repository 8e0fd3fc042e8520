/*
 * Wraps one checking-out flag; the empty companion allows companion extensions.
 */
package com.renmero.mobile.android.core.common.ui.model

data class CheckoutWalkParam(
    val checkingOut: Boolean,
) {
    companion object
}
