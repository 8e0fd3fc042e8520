package com.renmero.mobile.android.core.ui.salt.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import com.renmero.mobile.android.salt.theme.SaltTheme;

/**
 * The coupon colours of the Salt theme, read through ThemingConfiguration.getCouponStyle: the tint
 * of the coupon category (color), the coupon box's header strip and value (accentColor) and the
 * text of coupon promotions (contentColor). Coupons stand apart from the other promotions, so they
 * take the secondary palette of the theme in place.
 */
public final class CouponStyle {
    /** The coupon style in place; the one style unless a screen provides another. */
    public static final ProvidableCompositionLocal<CouponStyle> culture = CompositionLocalKt.staticCompositionLocalOf(CouponStyle::new);

    public long getColor(Composer composer, int changed) {
        return SaltTheme.INSTANCE.getColors(composer, 6).getSecondary();
    }

    public long getAccentColor(Composer composer, int changed) {
        return SaltTheme.INSTANCE.getColors(composer, 6).getSecondary();
    }

    public long getContentColor(Composer composer, int changed) {
        return SaltTheme.INSTANCE.getColors(composer, 6).getSecondarySelectedDark();
    }
}
