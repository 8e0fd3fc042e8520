/*
 * Snapshot of the reservation modal: its data, whether the checkbox shows, and whether it is
 * ticked.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui.model

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData.Modal

internal data class ReservationState(val modal: Modal, val showCheckbox: Boolean, val isChecked: Boolean)
