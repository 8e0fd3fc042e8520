/*
 * Builds names scoped to missing items by appending a fixed suffix.
 */
package com.renmero.mobile.android.feature.missingitems.ui;

public final class MissingItemsSuffixes {

    public static final MissingItemsSuffixes INSTANCE = new MissingItemsSuffixes();

    /**
     * For example, "basket" becomes "basket_missing_items"; a null argument gives
     * "null_missing_items" through string concatenation.
     */
    public final String withSuffix(String suffix) {
        return suffix + "_missing_items";
    }
}
