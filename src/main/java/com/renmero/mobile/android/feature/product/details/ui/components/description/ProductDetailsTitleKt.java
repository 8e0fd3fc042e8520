/*
 * Shows the product title in the theme's title typography. Its accessibility description adds a
 * localized suffix to the title, after ". ", unless titleSuffixHidden is true. The semantics
 * lambda holds the tag "product_details_title" and that description. It is cached in the
 * composition and rebuilt only when the description string changes. The modifier is optional, and
 * bit 4 of $default replaces it with the empty Modifier.
 */
package com.renmero.mobile.android.feature.product.details.ui.components.description;

import androidx.compose.material3.sd;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ProductDetailsTitleKt {
    // Re-runs the composable when its recompose scope is invalidated.
    public static Unit restartProductDetailsTitle(String title, boolean titleSuffixHidden, androidx.compose.ui.r modifier, int $changed, int $default, androidx.compose.runtime.r composer, int force) {
        ProductDetailsTitle(title, titleSuffixHidden, modifier, composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static final void ProductDetailsTitle(String title, boolean titleSuffixHidden, androidx.compose.ui.r modifier, androidx.compose.runtime.r $composer, int $changed, int $default) {
        int dirty = $changed;
        // A null title throws before composition begins.
        title.getClass();
        androidx.compose.runtime.r composer = $composer.h(1726899183);
        // Slots: title 6, titleSuffixHidden 0x30, and the modifier 0x180, which is forced to 0x180
        // when omitted.
        if (($changed & 6) == 0) {
            dirty = (composer.W(title) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.a(titleSuffixHidden) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if (($changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // The call is skipped only when all three slots read "same" (2, 16, 128, which add up to
        // 146) and bit 1 is clear.
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(1726899183, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsTitle (ProductDetailsTitle.kt:21)");
            }
            // The description is built inside its own group. The suffix resource is read through
            // the composer in only one branch, so the two branches use different inner keys.
            composer.X(1692742931);
            StringBuilder sb = new StringBuilder();
            sb.append(title);
            // With title "Milk" and the suffix shown, the description becomes "Milk. " plus the
            // localized suffix. With the suffix hidden, it is just "Milk".
            if (!titleSuffixHidden) {
                composer.X(270914634);
                sb.append(". ").append(h.c(ResourceIds.productDetailsTitleSuffix, composer, 0));
                composer.R();
            } else {
                composer.X(271039564);
                composer.R();
            }
            String contentDescription = sb.toString();
            composer.R();
            // The cached lambda captures the description. It must be replaced whenever the string
            // changes, or the old text would stay on the node.
            boolean descriptionChanged = composer.W(contentDescription);
            Object semantics = composer.E();
            if (descriptionChanged || semantics == androidx.compose.runtime.r.a.a()) {
                semantics = (Function1<j1, Unit>) receiver -> applyTitleSemantics$lambda$8(contentDescription, receiver);
                composer.v(semantics);
            }
            androidx.compose.ui.r titleModifier = ModifierExtensions.mergeDescendantsIf$default(androidx.compose.ui.semantics.a0.d(currentModifier, false, (Function1) semantics, 1, null), false, 1, null);
            // Only the bare title is drawn, and the suffix is present only in the semantics. Dirty
            // & 0xe passes the title's change bits on to the text.
            sd.h(title, titleModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, dirty & 0xe, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = currentModifier;
            scope.a((updatedComposer, force) -> restartProductDetailsTitle(title, titleSuffixHidden, finalModifier, $changed, $default, updatedComposer, force));
        }
    }

    /**
     * Attaches the fixed tag "product_details_title" and the built description string to the
     * title's semantics node.
     */
    public static final Unit applyTitleSemantics$lambda$8(String contentDescription, j1 receiver) {
        receiver.getClass();
        f1.B0(receiver, "product_details_title");
        f1.g0(receiver, contentDescription);
        return Unit.INSTANCE;
    }
}
