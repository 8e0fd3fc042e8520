/*
 * Exposes, through the INSTANCE singleton, the price text style read from SaltTheme typography;
 * currentPrice in ProductDetailsPrice uses it as its base style.
 */
package com.renmero.mobile.android.feature.product.details.ui.components.description;

import androidx.compose.runtime.t;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.salt.theme.SaltTheme;

public final class PriceAndCOOCommonStyle {
    public static final PriceAndCOOCommonStyle INSTANCE = new PriceAndCOOCommonStyle();

    public final j4 getTextStyle(androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(-524294608, changed, -1, "com.renmero.mobile.android.feature.product.details.ui.components.description.PriceAndCOOCommonStyle.<get-textStyle> (PriceAndCOOCommonStyle.kt:12)");
        }
        // This is the same getPriceTextStyle value that ProductDetailsAgeRestriction reads
        // directly, and the 6 here matches every other theme lookup in these files.
        j4 textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getPriceTextStyle();
        if (t.j()) {
            t.l();
        }
        return textStyle;
    }
}
