/*
 * Holds one fully qualified class name in a mutable public static string.
 */
package com.renmero.mobile.android.feature.voucher.ui;

public abstract class BottomSheetProviderNameHolder {
    public static String PROVIDER_CLASS_NAME = "com.renmero.mobile.android.feature.voucher.ui.o";
}
