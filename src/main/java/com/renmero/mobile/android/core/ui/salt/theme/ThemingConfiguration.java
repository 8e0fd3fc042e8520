package com.renmero.mobile.android.core.ui.salt.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t;

public final class ThemingConfiguration {
    public static final ThemingConfiguration INSTANCE = new ThemingConfiguration();

    /**
     * Reads the coupon style from CouponStyle.culture on every call. This singleton holds
     * no state of its own.
     */
    public final CouponStyle getCouponStyle(Composer composer, int changed) {
        if (t.j()) {
            t.m(-1629312456, changed, -1, "com.renmero.mobile.android.core.ui.salt.theme.ThemingConfiguration.<get-couponStyle> (ThemingConfiguration.kt:5)");
        }
        CouponStyle cultureCouponStyle = composer.consume(CouponStyle.culture);
        if (t.j()) {
            t.l();
        }
        return cultureCouponStyle;
    }
}
