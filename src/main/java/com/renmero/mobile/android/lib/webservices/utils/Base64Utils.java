/*
 * Converts between byte arrays and Base64 text using Android's NO_WRAP flag, so encoded output
 * contains no line breaks.
 */
package com.renmero.mobile.android.lib.webservices.utils;

import android.util.Base64;

public abstract class Base64Utils {

    public static final byte[] decodeBase64(String value) {
        return Base64.decode(value, Base64.NO_WRAP);
    }

    public static final String encodeBase64(byte[] value) {
        return Base64.encodeToString(value, Base64.NO_WRAP);
    }
}
