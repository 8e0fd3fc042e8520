/*
 * Kotlin suspend function, seen from Java, taking a string and a size.
 */
package com.renmero.mobile.android.lib.qrcode;

import kotlin.coroutines.Continuation;

public interface QrCodeDecoder {
    public abstract Object decode(String str, int size, Continuation continuation);
}
