/*
 * Holds a single public, non-final static string containing a fully qualified class name.
 */
package com.renmero.mobile.android.lib.giftcards.ui;

public abstract class StateClassNames {

    public static String stateClassName = "com.renmero.mobile.android.lib.giftcards.ui.s0";
}
