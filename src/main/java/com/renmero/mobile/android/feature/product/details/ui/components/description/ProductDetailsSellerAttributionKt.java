/*
 * Shows a seller attribution line. The seller name is formatted into a localized string resource
 * and drawn in the theme's attribution typography, on a modifier tagged
 * "product_details_seller_attribution". The modifier is optional, and bit 1 of $default replaces
 * it with the empty Modifier.
 */
package com.renmero.mobile.android.feature.product.details.ui.components.description;

import androidx.compose.material3.sd;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class ProductDetailsSellerAttributionKt {
    public static final void ProductDetailsSellerAttribution(androidx.compose.ui.r modifier, String seller,
            androidx.compose.runtime.r $composer, int $changed, int $default) {
        int dirty = $changed;
        // A null seller throws before any composition begins.
        seller.getClass();
        androidx.compose.runtime.r composer = $composer.h(1211476927);
        int modifierDefault = $default & 1;
        androidx.compose.ui.r currentModifier;
        // An omitted modifier fills its slot with 6, and a supplied one is compared to give 4 or
        // 2.
        if (modifierDefault != 0) {
            dirty = $changed | 6;
            currentModifier = modifier;
        } else if (($changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | $changed;
        } else {
            currentModifier = modifier;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.W(seller) ? 32 : 16;
        }
        // Mask 0x13 covers bit 1 and the low bits of the modifier and seller slots. The value 18
        // means both read "same" (2 and 16), and only then is the call skipped.
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(1211476927, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsSellerAttribution (ProductDetailsSellerAttribution.kt:17)");
            }
            // The tag is added on top of the caller's modifier, so any padding or size the caller
            // set stays in place.
            androidx.compose.ui.r taggedModifier = v6.a(currentModifier, "product_details_seller_attribution");
            // The seller is given as the single format argument of the resource. The resource read
            // goes through the composer, so a configuration change updates the text.
            sd.h(h.d(ResourceIds.productDetailsSellerAttribution, new Object[]{seller}, composer, 0), taggedModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getAttribution(), composer, 0, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // The modifier is captured only after the default has been applied.
            androidx.compose.ui.r finalModifier = currentModifier;
            scope.a((updatedComposer, force) -> restartProductDetailsSellerAttribution(finalModifier, seller, $changed, $default, updatedComposer, force));
        }
    }

    // Re-runs the composable when its recompose scope is invalidated.
    public static Unit restartProductDetailsSellerAttribution(androidx.compose.ui.r modifier, String seller, int $changed, int $default, androidx.compose.runtime.r composer, int force) {
        ProductDetailsSellerAttribution(modifier, seller, composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
