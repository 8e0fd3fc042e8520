/*
 * Coupon feature switch; isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons;

public abstract class CouponFlags {
    public static boolean isEnabled() {
        return true;
    }
}
