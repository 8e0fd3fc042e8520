package com.renmero.mobile.android.lib.qrcode.di

import com.google.zxing.qrcode.b

/**
 * Each call returns a new b; no instance is cached or shared.
 */
abstract class QrCodeFactory {
    companion object {
        fun createQrCodeReader(): b = b()
    }
}
