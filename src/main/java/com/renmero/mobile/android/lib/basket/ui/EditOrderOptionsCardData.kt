/*
 * Nullable texts for an edit-order options card, each possibly absent.
 */
package com.renmero.mobile.android.lib.basket.ui

public data class EditOrderOptionsCardData(
    val checkoutDate: String?,
    val reservedSlotDescription: CharSequence?,
    val newSlotExpirationDate: String?,
)
