/*
 * Shows a pack-size string as text with small theme padding. The string from accessibilityText
 * goes to v6.a, the call the other card pieces use for their tag strings, and a semantics lambda
 * passes packSize to f1.g0. The dirty slots are modifier (bits 1-3), packSize (bits 4-6),
 * packSizeUIConfigs (bits 7-9) and accessibilityText (bits 10-12). Only modifier (defaults bit 0)
 * and accessibilityText (defaults bit 3) can be omitted. The font size comes from the optional
 * configs and is turned into a text style by ProductCardUtils.getRegularTextStyle.
 */
package com.renmero.mobile.android.lib.product.card.ui.info;

import androidx.compose.foundation.layout.e3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.lib.product.domain.model.PackSizeUIConfigs;
import com.renmero.mobile.android.lib.product.ui.composables.helpers.ProductCardUtils;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ProductCardPackSizeKt {

    // Re-invokes the composable when its restart scope is recomposed.
    public static Unit ProductCardPackSize(r modifier, String packSize, PackSizeUIConfigs packSizeUIConfigs,
            String accessibilityText, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        ProductCardPackSizeContent(modifier, packSize, packSizeUIConfigs, accessibilityText, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void ProductCardPackSizeContent(r modifier, String packSize,
            PackSizeUIConfigs packSizeUIConfigs, String accessibilityText, androidx.compose.runtime.r parentComposer,
            int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-1694563046);
        int modifierDefault = defaults & 1;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(packSize) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Bit 0x200 of changed chooses composer.G over composer.W for the configs comparison.
            dirty |= ((changed & 0x200) == 0 ? composer.W(packSizeUIConfigs) : composer.G(packSizeUIConfigs)) ? 256
                    : 128;
        }
        int accessibilityTextDefault = defaults & 8;
        String contentDescription;
        if (accessibilityTextDefault != 0) {
            dirty |= 0xc00;
            contentDescription = accessibilityText;
        } else if ((changed & 0xc00) == 0) {
            contentDescription = accessibilityText;
            dirty |= composer.W(accessibilityText) ? 2048 : 1024;
        } else {
            contentDescription = accessibilityText;
        }
        if (composer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (accessibilityTextDefault != 0) {
                // An omitted accessibilityText becomes the empty string, not null, so v6.a always
                // receives a String here.
                contentDescription = "";
            }
            if (t.j()) {
                t.m(-1694563046, dirty, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.info.ProductCardPackSize (ProductCardPackSize.kt:24)");
            }
            // The padding amount is the small value from SaltTheme spacing, applied through e3.m
            // before the semantics and tag are added.
            r paddedModifier = e3.m(currentModifier, SaltTheme.INSTANCE.getSpacing(composer, 6).getSmall());
            // The slot equals 32 only when the packSize comparison returned true, for example in
            // dirty 0x20. A lambda built earlier holds the old packSize, so a change forces a new
            // one, while 16 or a caller-set marker reuses the stored lambda.
            int packSizeChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object remembered = composer.E();
            if (packSizeChanged != 0 || remembered == androidx.compose.runtime.r.a.a()) {
                remembered = (Function1) semantics -> applyPackSizeSemantics(packSize, (j1) semantics);
                composer.v(remembered);
            }
            // The semantics block is added first and the v6.a string second, both on top of the
            // padded modifier.
            r semanticsModifier = v6.a(a0.d(paddedModifier, false, (Function1) remembered, 1, null),
                    contentDescription);
            j4 regularTextStyle = ProductCardUtils.getRegularTextStyle(
                    packSizeUIConfigs != null ? packSizeUIConfigs.getFontSize() : null, composer, 0);
            sd.h(packSize, semanticsModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 1,
                    0, null, regularTextStyle, composer, dirty >> 3 & 0xe, 24960, 110588);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r finalModifier = currentModifier;
            String finalContentDescription = contentDescription;
            scope.a((nextComposer, nextForce) -> ProductCardPackSize(finalModifier, packSize, packSizeUIConfigs,
                    finalContentDescription, changed, defaults, nextComposer, nextForce));
        }
    }

    /**
     * This is called from the remembered lambda with the packSize it captured, and it forwards
     * only that string to f1.g0.
     */
    public static final Unit applyPackSizeSemantics(String packSize, j1 semantics) {
        f1.g0(semantics, packSize);
        return Unit.INSTANCE;
    }
}
