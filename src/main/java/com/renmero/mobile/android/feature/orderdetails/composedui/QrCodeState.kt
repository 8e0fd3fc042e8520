/*
 * Sealed QR code state; its sole subtype is the singleton QrCodeGenerationFailed.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

sealed class QrCodeState {
    data object QrCodeGenerationFailed : QrCodeState()
}
