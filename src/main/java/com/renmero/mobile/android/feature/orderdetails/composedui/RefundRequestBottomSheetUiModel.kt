/*
 * Pairs refund request details with a visibility flag; hide returns a copy with the flag cleared
 * and the details unchanged.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

import com.renmero.mobile.android.lib.refund.ui.model.RefundRequestDetailsUIModel

data class RefundRequestBottomSheetUiModel(val isVisible: Boolean, val requestUi: RefundRequestDetailsUIModel) {
    fun hide(): RefundRequestBottomSheetUiModel = copy(isVisible = false)
}
