/*
 * Holds one fully qualified fragment class name in a public static field that is not final.
 */
package com.renmero.mobile.android.feature.wallet.ui;

public abstract class WalletFragmentClassNameAlt {
    public static String FRAGMENT_CLASS_NAME = "com.renmero.mobile.android.feature.wallet.ui.v";
}
