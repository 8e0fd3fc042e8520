/*
 * Decides whether a loyalty amount is above zero, reading either units or money according to its
 * display type.
 */
package com.renmero.mobile.android.core.util;

import app.core.si;

import com.renmero.mobile.android.core.common.datamodel.loyalty.DisplayType;
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount;

public abstract class LoyaltyUtils {
    public static final boolean hasPositiveValue(LoyaltyAmount loyaltyAmount) {
        LoyaltyAmount loyaltyAmount2 = loyaltyAmount;
        DisplayType displayType = loyaltyAmount2.getDisplayType();
        // A null display type makes this enum switch throw NullPointerException.
        switch (displayType) {
            case UNITS:
                // The test is strictly greater than zero, so a units value of 0 returns false.
                return loyaltyAmount2.getUnits() > 0;
            case MONEY:
                return loyaltyAmount2.getMoney().isPositive();
            default:
                si.a();
                return false;
        }
    }
}
