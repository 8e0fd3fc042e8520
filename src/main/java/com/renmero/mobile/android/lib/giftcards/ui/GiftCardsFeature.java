/*
 * isEnabled always returns true and reads no configuration, so any check on it takes the enabled
 * path.
 */
package com.renmero.mobile.android.lib.giftcards.ui;

public abstract class GiftCardsFeature {

    public static boolean isEnabled() {
        return true;
    }
}
