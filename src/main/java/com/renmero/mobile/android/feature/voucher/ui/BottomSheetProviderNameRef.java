/*
 * Holds the same class name string as BottomSheetProviderNameHolder, also mutable.
 */
package com.renmero.mobile.android.feature.voucher.ui;

public abstract class BottomSheetProviderNameRef {
    public static String PROVIDER_CLASS_NAME = "com.renmero.mobile.android.feature.voucher.ui.o";
}
