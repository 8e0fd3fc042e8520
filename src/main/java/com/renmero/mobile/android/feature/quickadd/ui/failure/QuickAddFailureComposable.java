/*
 * Renders the quick-add failure screen in Compose. It shows a scrollable outer column holding a
 * bottom-sheet title with a back action, then an inner padded column on the theme background with
 * the failure message, a spacer and a product card filled from FailureViewState. QuickAddFailure
 * builds both column nodes directly through the composer. It registers restartQuickAddFailure as
 * the restart lambda, so the same arguments, flags and defaults are fed back when the scope
 * reruns. Each node opened with J() and then M() or u() must be closed by exactly one x(), the
 * inner node before the outer.
 */
package com.renmero.mobile.android.feature.quickadd.ui.failure;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.p3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleIcon;
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleKt;
import com.renmero.mobile.android.lib.product.ui.microproductcard.MicroProductCardKt;
import com.renmero.mobile.android.lib.product.ui.model.ProductTaxCodesUIModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class QuickAddFailureComposable {
    // Restarts the composable when its recompose scope is invalidated.
    public static Unit restartQuickAddFailure(FailureViewState failureViewState, r modifier, Function0 onBackClick, int changed, int defaults, androidx.compose.runtime.r restartComposer, int force) {
        // The captured arguments are passed back with bit 0 forced on in the changed flags before
        // w3.a is applied. Defaults are passed as given, so an omitted modifier is replaced again
        // inside the body.
        QuickAddFailure(failureViewState, modifier, onBackClick, restartComposer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void QuickAddFailure(FailureViewState failureViewState, r modifier, Function0 onBackClick, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-2039927088);
        // Each parameter has its own bits in changed, under masks 6, 48 and 384 for
        // failureViewState, modifier and onBackClick. When the caller left those bits empty, the
        // parameter is checked here. Its bits then get the higher value (4, 32, 256) or the lower
        // one (2, 16, 128), depending on the check.
        if ((changed & 6) == 0) {
            dirty = (composer.W(failureViewState) ? 4 : 2) | changed;
        }
        // Bit 2 of defaults marks the modifier as omitted. Its changed bits are then set to 48
        // without any check, and the value is swapped for r.M0 only once the body runs.
        int modifierDefault = defaults & 2;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 48;
            currentModifier = modifier;
        } else if ((changed & 48) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.G(onBackClick) ? 256 : 128;
        }
        // Example: if all three parameters got their lower value and bit 0 is clear, dirty & 147
        // is 2 + 16 + 128 = 146. The body is then not rerun and the else branch calls composer.N()
        // instead.
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-2039927088, dirty, -1, "com.renmero.mobile.android.feature.quickadd.ui.failure.QuickAddFailure (QuickAddFailureComposable.kt:30)");
            }
            r scrollModifier = p3.i(currentModifier, p3.d(0, composer, 0, 1), false, null, false, 14, null);
            k arrangement = k.a;
            k.n verticalArrangement = arrangement.k();
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            z0 measurePolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, scrollModifier);
            androidx.compose.ui.node.t.a composeUiNode = androidx.compose.ui.node.t.P0;
            Function0 constructor = composeUiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            // Children emitted later land in this outer node. So the updater writes for measure
            // policy, locals, key hash and modifier must happen after M or u and before the title
            // is emitted.
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, composeUiNode.m());
            b6.g(updater, localMap, composeUiNode.o());
            b6.g(updater, compositeKeyHash, composeUiNode.l());
            b6.f(updater, composeUiNode.j());
            b6.g(updater, materializedModifier, composeUiNode.n());
            k0 columnScope = k0.a_5;
            SaltTheme theme = SaltTheme.INSTANCE;
            long iconTint = theme.getColors(composer, 6).getIconTint();
            // The tinted title icon is remembered until the tint changes.
            boolean tintChanged = composer.d(iconTint);
            Object rememberedIcon = composer.E();
            // The icon is rebuilt and stored with v() when tintChanged is true or the slot value
            // equals r.a_5.a(). Otherwise the stored instance is reused unchanged.
            if (tintChanged || rememberedIcon == androidx.compose.runtime.r.a_5.a()) {
                rememberedIcon = BottomSheetTitleIcon.of(DrawableIds.titleIcon, iconTint);
                composer.v(rememberedIcon);
            }
            BottomSheetTitleIcon titleIcon = (BottomSheetTitleIcon) rememberedIcon;
            // onBackClick's flags sit at bits 7 to 9 of dirty. Shifting by 3 and masking with 7168
            // moves them to bits 10 to 12, the slot of the title's fourth argument. Example: 256
            // << 3 = 2048, which passes the mask.
            BottomSheetTitleKt.BottomSheetTitle(null, null, androidx.compose.ui.res.h.c(ResourceIds.quickAddFailureTitle, composer, 0), onBackClick, null, null, titleIcon, 0, null, null, null, 0L, false, null, composer, (dirty << 3) & 7168, 0, 16307);
            r.a modifierCompanion = r.M0;
            // The inner column fills the width, gets the theme background colour and uses the
            // content padding from SaltTheme spacing. This keeps the message and card inset while
            // the title stays outside the padding.
            r surfaceModifier = e3.m(androidx.compose.foundation.j.d(a4.h(modifierCompanion, 0.0f, 1, null), theme.getColors(composer, 6).getBackground(), null, 2, null), theme.getSpacing(composer, 6).getContentPadding());
            z0 innerMeasurePolicy = g0.a(arrangement.k(), alignment.k(), composer, 0);
            int innerKeyHash = Long.hashCode(m.b(composer, 0));
            f0 innerLocalMap = composer.t();
            r innerModifier = androidx.compose.ui.m.h(composer, surfaceModifier);
            Function0 innerConstructor = composeUiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            // Same open sequence as the outer column. This node is nested inside the outer one
            // because the outer node has not yet been closed.
            composer.J();
            if (composer.f()) {
                composer.M(innerConstructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r innerUpdater = b6.c(composer);
            b6.g(innerUpdater, innerMeasurePolicy, composeUiNode.m());
            b6.g(innerUpdater, innerLocalMap, composeUiNode.o());
            b6.g(innerUpdater, innerKeyHash, composeUiNode.l());
            b6.f(innerUpdater, composeUiNode.j());
            b6.g(innerUpdater, innerModifier, composeUiNode.n());
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.quickAddFailureMessage, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            // The theme's item spacing separates the message text from the product card.
            d4.a(a4.i(modifierCompanion, theme.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            // The tax codes are the fourth argument, so their stability flag is shifted by 9 bits,
            // three per argument slot. The product label comes from
            // ResourceIds.quickAddFailureProductLabel.
            MicroProductCardKt.AddedProduct(failureViewState.getProductName(), failureViewState.getProductImageUrl(), failureViewState.getProductPrice(), failureViewState.getProductTaxCodes(), failureViewState.getProductQuantity(), ResourceIds.quickAddFailureProductLabel, null, composer, ProductTaxCodesUIModel.$stable << 9, 64);
            // The first x() closes the inner column and the second closes the outer one. Dropping
            // either would leave the node tree unbalanced.
            composer.x();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The scope can be null, in which case no restart is registered. currentModifier is copied
        // to restartModifier because it is reassigned above, and a lambda may only capture
        // effectively final locals.
        s4 scope = composer.l();
        if (scope != null) {
            r restartModifier = currentModifier;
            scope.a((restartComposer, force) -> restartQuickAddFailure(failureViewState, restartModifier, onBackClick, changed, defaults, restartComposer, force));
        }
    }
}
