/*
 * One-off screen events; a successful voucher addition carries whether consents were checked.
 */
package com.renmero.mobile.android.feature.voucher.ui

sealed class VoucherEvent {

    data class VoucherAdded(val consentsChecked: Boolean) : VoucherEvent()
}
