/*
 * Picks a Compose tint color for a category type. Coupons use the color of the coupon style from
 * ThemingConfiguration, promotions use the SaltTheme promotion color, and every other type uses
 * the SaltTheme default color. Each branch reads its color inside its own replace group, and the
 * whole lookup is wrapped in optional composition tracing.
 */
package com.renmero.mobile.android.lib.browse.ui.mapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType;
import com.renmero.mobile.android.core.ui.salt.theme.ThemingConfiguration;
import com.renmero.mobile.android.salt.theme.SaltTheme;

public abstract class CategoryColorMapper {

    public static final long getCategoryTintColor(CategoryType categoryType, Composer composer, int changed) {
        // Trace start and trace end are both gated on isTraceInProgress, so they stay paired
        // whenever tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1031071676, changed, -1,
                    "com.renmero.mobile.android.lib.browse.ui.mapper.getCategoryTintColor (CategoryColor.kt:9)");
        }
        long tintColor;
        // A null categoryType throws NullPointerException at this switch.
        switch (categoryType) {
            case Coupons:
                // Each branch passes its own constant key to startReplaceGroup. Keep these keys distinct between
                // branches.
                composer.startReplaceGroup(1277569875);
                tintColor = ThemingConfiguration.INSTANCE.getCouponStyle(composer, 6).getColor(composer, 0);
                composer.endReplaceGroup();
                break;
            case Promotion:
                composer.startReplaceGroup(1277572023);
                tintColor = SaltTheme.INSTANCE.getColors(composer, 6).getPromotionColor();
                composer.endReplaceGroup();
                break;
            // Covers DefaultCategory and every other type that is neither Coupons nor Promotion.
            default:
                composer.startReplaceGroup(1277573717);
                tintColor = SaltTheme.INSTANCE.getColors(composer, 6).getDefaultColor();
                composer.endReplaceGroup();
                break;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return tintColor;
    }
}
