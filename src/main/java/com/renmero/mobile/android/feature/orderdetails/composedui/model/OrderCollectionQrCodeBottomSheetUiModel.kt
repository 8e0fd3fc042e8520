/*
 * Describes the QR code bottom sheet, which by default is hidden and has no bitmap.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.model

import android.graphics.Bitmap

data class OrderCollectionQrCodeBottomSheetUiModel(
    val isShown: Boolean = false,
    val qrCodeBitmap: Bitmap? = null,
)
