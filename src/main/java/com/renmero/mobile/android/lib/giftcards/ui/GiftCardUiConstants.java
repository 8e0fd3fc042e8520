package com.renmero.mobile.android.lib.giftcards.ui;

/**
 * Holds a fully qualified class name of the gift cards UI.
 */
abstract public class GiftCardUiConstants {
    /**
     * Held as a string, not a class reference, and the field is not final, so any code can
     * reassign it.
     */
    public static String targetClassName = "com.renmero.mobile.android.lib.giftcards.ui.s0";
}
