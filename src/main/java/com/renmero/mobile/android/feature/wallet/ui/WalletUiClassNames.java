/*
 * Holds a fully qualified class name string in a public, non-final static field.
 */
package com.renmero.mobile.android.feature.wallet.ui;

public abstract class WalletUiClassNames {

    public static String className = "com.renmero.mobile.android.feature.wallet.ui.v";
}
