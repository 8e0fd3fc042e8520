/*
 * Wraps a successful slot booking response in a single confirmed case.
 */
package com.renmero.mobile.android.feature.slot.ui

import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse

sealed class BookSlotConfirmation {

    data class Confirmed(val response: BookSlotResponse) : BookSlotConfirmation()
}
