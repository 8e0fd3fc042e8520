/*
 * Declares no navigation actions, since its companion object has no members.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view


class ReservationDialogFragmentDirections(
) {
    companion object {
    }
}
