package com.renmero.mobile.android.lib.qrcode.di;

import dagger.internal.e;
import dagger.internal.f;

public abstract class QrCodeModule implements f {
    /**
     * Each call asks QrCodeFactory.Companion for an instance and returns it cast.
     */
    public static com.google.zxing.qrcode.b provideQrCode() {
        return (com.google.zxing.qrcode.b)e.c(QrCodeFactory.Companion.create());
    }
}
