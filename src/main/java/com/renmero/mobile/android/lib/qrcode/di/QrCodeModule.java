/*
 * Dagger provider that supplies the QRCodeReader built by QrCodeFactory, and fails with an
 * exception if the factory returns null.
 */
package com.renmero.mobile.android.lib.qrcode.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class QrCodeModule implements Provider {
    public static com.google.zxing.qrcode.QRCodeReader provideQrCode() {
        return Preconditions.checkNotNullFromProvides(QrCodeFactory.Companion.createQrCodeReader());
    }
}
