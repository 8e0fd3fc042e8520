package com.renmero.mobile.android.lib.qrcode.di

import com.google.zxing.qrcode.QRCodeReader

/**
 * Each call returns a new QRCodeReader; no instance is cached or shared.
 */
abstract class QrCodeFactory {
    companion object {
        fun createQrCodeReader(): QRCodeReader = QRCodeReader()
    }
}
