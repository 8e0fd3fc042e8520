/*
 * Picks the icon drawable and colours for an ItemPromotion. An applied promotion gets a fixed
 * drawable and the theme's applied-promotion icon colour. Any other promotion uses its type's
 * icon, and its icon colour is the same as its content colour. The content colour is chosen in
 * order: coupon style for COUPON type, then the muted colour for MUTE_STYLE presentation,
 * otherwise the default promotion content colour.
 */
package com.renmero.mobile.android.lib.product.ui.composables;

import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.common.domain.model.PromotionType;
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion;
import com.renmero.mobile.android.core.common.domain.model.ItemKind;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ui.salt.theme.ThemingConfiguration;
import com.renmero.mobile.android.salt.theme.SaltTheme;

public abstract class PromotionColors {

    public static final int getPromotionIconResId(ItemPromotion itemPromotion) {
        // Applied state is checked before type, so an applied coupon still gets the fixed
        // drawable.
        return itemPromotion.isAppliedPromotion() ? DrawableIds.resDrawable2131231237 : itemPromotion.getPromotionType().getIconRes();
    }

    public static final long getPromotionIconColor(ItemPromotion itemPromotion, r composer, int i) {
        if (t.j()) {
            t.m(-1556963560, i, -1, "com.renmero.mobile.android.lib.product.ui.composables.getPromotionIconColor (PromotionColor.kt:13)");
        }
        long color;
        if (itemPromotion.isAppliedPromotion()) {
            composer.X(2145495263);
            color = SaltTheme.INSTANCE.getColors(composer, 6).getAppliedPromotionIcon();
            composer.R();
        } else {
            composer.X(2145544243);
            // Only bits 1 to 3 of i, the group for itemPromotion, are passed on with
            // ItemPromotion.$stable, since the callee takes the same first argument.
            color = getPromotionContentColor(itemPromotion, composer, (i & 14) | ItemPromotion.$stable);
            composer.R();
        }
        if (t.j()) {
            t.l();
        }
        return color;
    }

    public static final long getPromotionContentColor(ItemPromotion itemPromotion, r composer, int i) {
        if (t.j()) {
            t.m(1542309634, i, -1, "com.renmero.mobile.android.lib.product.ui.composables.getPromotionContentColor (PromotionColor.kt:22)");
        }
        long color;
        // COUPON is tested first, so a coupon whose presentation mode is MUTE_STYLE still takes
        // the coupon colour, not the muted one.
        if (itemPromotion.getPromotionType() == PromotionType.COUPON) {
            composer.X(395846993);
            color = ThemingConfiguration.INSTANCE.getCouponStyle(composer, 6).getContentColor(composer, 0);
            composer.R();
        } else if (itemPromotion.getPresentationMode() == ItemKind.MUTE_STYLE) {
            composer.X(395849843);
            color = SaltTheme.INSTANCE.getColors(composer, 6).getPromotionContentMuted();
            composer.R();
        } else {
            composer.X(395851477);
            color = SaltTheme.INSTANCE.getColors(composer, 6).getPromotionContent();
            composer.R();
        }
        if (t.j()) {
            t.l();
        }
        return color;
    }
}
