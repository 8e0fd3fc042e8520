/*
 * Draws the header for a ProductIntegrationState. TitleWithLoader draws nothing for null and hands
 * any other state to TitleWithLoaderContent. That function shows a BottomSheetTitle with the
 * web-view-unavailable icon for WebViewUnavailable. For other states it builds two nested layout
 * nodes holding a BottomSheetTitle and, for WaitingForIntegrate or
 * ShipmentTooEarlyRemovingProduct, a Loading between two d4.a calls sized by the theme's default
 * spacing. Each function folds its changed argument into a dirty bit set, skips its body when
 * those bits allow, and at its end gives the scope from composer.l() a lambda that calls it again
 * through one of the two static helpers.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ui.LoadingScreenKt;
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleIcon;
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleKt;
import com.renmero.mobile.android.feature.pharmacyform.ui.model.ProductIntegrationState;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class TitleWithLoaderKt {
    /**
     * Calls TitleWithLoaderContent again with the captured state and callback, passing the
     * original changed with bit 0 set through w3.a.
     */
    public static Unit recomposeTitleWithLoaderContent(ProductIntegrationState productIntegrationState, Function0 onBackClick, int changed, r composer, int scopeFlags) {
        TitleWithLoaderContent(productIntegrationState, onBackClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same re-entry for TitleWithLoader, used by the lambda registered at the end of that
     * function.
     */
    public static Unit recomposeTitleWithLoader(ProductIntegrationState productIntegrationState, Function0 onBackClick, int changed, r composer, int scopeFlags) {
        TitleWithLoader(productIntegrationState, onBackClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Accepts a null state: null opens and ends an empty branch, so nothing is drawn, while any
     * other state goes to TitleWithLoaderContent.
     */
    public static final void TitleWithLoader(final ProductIntegrationState productIntegrationState, final Function0<Unit> onBackClick, r parentComposer, int changed) {
        int dirty;
        r composer = parentComposer.h(474252031);
        // Change flags for the two parameters
        if ((changed & 6) == 0) {
            // When neither 2 nor 4 is set in changed (mask 6), the state's bits are computed here:
            // bit 8 picks composer.W or composer.G, and a true result gives 4, false gives 2. If
            // the caller already set one of them, changed is kept as is.
            dirty = (((changed & 8) == 0 ? composer.W(productIntegrationState) : composer.G(productIntegrationState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // The callback's bits are 32 on a true composer.G and 16 on false, and they are
            // computed only when changed has neither 16 nor 32 (mask 48).
            dirty |= composer.G(onBackClick) ? 32 : 16;
        }
        // 19 keeps bit 0 plus the low value of each slot (2 and 16). The result equals 18 only
        // when both checks came back false and bit 0 is clear, and then the first argument is
        // false. For example, changed 0 with both checks false gives dirty 18. A true state check
        // gives 4 | 16 = 20, and 20 & 19 = 16. The else branch calls composer.N() instead of
        // drawing.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(474252031, dirty, -1, "com.renmero.mobile.android.feature.pharmacyform.ui.compose.TitleWithLoader (TitleWithLoader.kt:22)");
            }
            if (productIntegrationState == null) {
                // The null and non-null branches use distinct keys, and the single R() after them
                // pairs with whichever X() ran.
                composer.X(-2000047630);
            } else {
                composer.X(-2000047629);
                // dirty & 112 forwards only the callback's bits (16, 32, 64); the state's bits are
                // replaced by ProductIntegrationState.$stable.
                TitleWithLoaderContent(productIntegrationState, onBackClick, composer, (dirty & 112) | ProductIntegrationState.$stable);
            }
            composer.R();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // The lambda captures the caller's changed rather than dirty, so each new call
            // recomputes dirty from the start.
            scope.a((updatedComposer, updatedFlags) -> recomposeTitleWithLoader(productIntegrationState, onBackClick, changed, updatedComposer, updatedFlags));
        }
    }

    /**
     * Expects a non-null state, because the final else branch calls getTitle() on it;
     * TitleWithLoader is what screens out null.
     */
    public static final void TitleWithLoaderContent(final ProductIntegrationState productIntegrationState, final Function0<Unit> onBackClick, r parentComposer, int changed) {
        int dirty;
        r composer = parentComposer.h(-1929168334);
        // Change flags for the two parameters
        if ((changed & 6) == 0) {
            // Same bit arithmetic as TitleWithLoader, under its own key.
            dirty = changed | (((changed & 8) == 0 ? composer.W(productIntegrationState) : composer.G(productIntegrationState)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.G(onBackClick) ? 32 : 16;
        }
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-1929168334, dirty, -1, "com.renmero.mobile.android.feature.pharmacyform.ui.compose.TitleWithLoaderContent (TitleWithLoader.kt:30)");
            }
            if (productIntegrationState instanceof ProductIntegrationState.WebViewUnavailable) {
                composer.X(-896289588);
                // (dirty << 6) & 7168 shifts the callback's bits up six places: 16, 32 or 64
                // become 1024, 2048 or 4096, and 7168 is their sum. The icon is tinted with the
                // theme's iconColor.
                BottomSheetTitleKt.BottomSheetTitle(null, null, ((ProductIntegrationState.WebViewUnavailable) productIntegrationState).getTitle(), onBackClick, null, null, BottomSheetTitleIcon.of(DrawableIds.webViewUnavailableIcon, SaltTheme.INSTANCE.getColors(composer, 6).getIconColor()), 0, null, null, null, 0L, false, null, composer, (dirty << 6) & 7168, 0, 16307);
                composer.R();
            } else {
                composer.X(-896062513);
                // Only these two states get the loader; any other state that is not
                // WebViewUnavailable gets the title alone.
                boolean showLoader = (productIntegrationState instanceof ProductIntegrationState.WaitingForIntegrate) || (productIntegrationState instanceof ProductIntegrationState.ShipmentTooEarlyRemovingProduct);
                // Full-width layout: the title on a themed background, followed by the loader while waiting
                androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                androidx.compose.ui.r outerModifier = a4.h(modifierCompanion, 0.0f, 1, null);
                androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
                androidx.compose.foundation.layout.k.n verticalArrangement = arrangement.k();
                androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
                z0 outerMeasurePolicy = androidx.compose.foundation.layout.g0.a(verticalArrangement, alignment.k(), composer, 0);
                int outerKeyHash = Long.hashCode(m.b(composer, 0));
                androidx.compose.runtime.f0 outerLocals = composer.t();
                androidx.compose.ui.r outerMaterialized = androidx.compose.ui.m.h(composer, outerModifier);
                androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
                Function0 outerConstructor = uiNode.k();
                // The same k(), J(), f()-then-M() or u(), and b6 sequence is repeated below for
                // the inner node, with the inner modifier and measure policy in place of the outer
                // ones.
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(outerConstructor);
                } else {
                    composer.u();
                }
                r outerUpdater = b6.c(composer);
                b6.g(outerUpdater, outerMeasurePolicy, uiNode.m());
                b6.g(outerUpdater, outerLocals, uiNode.o());
                b6.g(outerUpdater, outerKeyHash, uiNode.l());
                b6.f(outerUpdater, uiNode.j());
                b6.g(outerUpdater, outerMaterialized, uiNode.n());
                k0 columnScope = k0.a_5;
                androidx.compose.ui.r innerBase = a4.h(modifierCompanion, 0.0f, 1, null);
                SaltTheme saltTheme = SaltTheme.INSTANCE;
                // Only the inner node gets the theme's backgroundColor; the outer node keeps the
                // bare a4.h modifier.
                androidx.compose.ui.r innerModifier = androidx.compose.foundation.j.d(innerBase, saltTheme.getColors(composer, 6).getBackgroundColor(), null, 2, null);
                z0 innerMeasurePolicy = androidx.compose.foundation.layout.g0.a(arrangement.k(), alignment.k(), composer, 0);
                int innerKeyHash = Long.hashCode(m.b(composer, 0));
                androidx.compose.runtime.f0 innerLocals = composer.t();
                androidx.compose.ui.r innerMaterialized = androidx.compose.ui.m.h(composer, innerModifier);
                Function0 innerConstructor = uiNode.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(innerConstructor);
                } else {
                    composer.u();
                }
                r innerUpdater = b6.c(composer);
                b6.g(innerUpdater, innerMeasurePolicy, uiNode.m());
                b6.g(innerUpdater, innerLocals, uiNode.o());
                b6.g(innerUpdater, innerKeyHash, uiNode.l());
                b6.f(innerUpdater, uiNode.j());
                b6.g(innerUpdater, innerMaterialized, uiNode.n());
                // Unlike the unavailable branch, this call passes no icon and 3 as the eighth
                // argument, and ORs 0xc00000 into the flags. Its last argument, 16243, differs
                // from 16307 only in bits 6 and 7 (values 64 and 128).
                BottomSheetTitleKt.BottomSheetTitle(null, null, productIntegrationState.getTitle(), onBackClick, null, null, null, 3, null, null, null, 0L, false, null, composer, (dirty << 6) & 7168 | 0xc00000, 0, 16243);
                if (showLoader) {
                    composer.X(-512802101);
                    d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(composer, 6).getDefaultSpacing()), composer, 0);
                    LoadingScreenKt.Loading(a4.h(modifierCompanion, 0.0f, 1, null), composer, 6, 0);
                    d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(composer, 6).getDefaultSpacing()), composer, 0);
                    composer.R();
                } else {
                    // An empty X/R pair gives the no-loader branch its own key.
                    composer.X(-512566656);
                    composer.R();
                }
                // There is one x() for each of the two J() blocks opened above, inner first; the
                // R() after them pairs with X(-896062513).
                composer.x();
                composer.x();
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // As in TitleWithLoader, the lambda re-enters through its helper with the original
            // changed.
            scope.a((updatedComposer, updatedFlags) -> recomposeTitleWithLoaderContent(productIntegrationState, onBackClick, changed, updatedComposer, updatedFlags));
        }
    }
}
