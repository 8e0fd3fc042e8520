/*
 * Builds a search toolbar from a SearchToolbarUiState: an optional animated back button, an
 * optional leading slot, the caller's search field, an optional basket button, a divider and an
 * optional editing-order banner. SearchToolbarContent first folds its parameters into a dirty
 * bitmask. It then either emits the nested layout blocks or takes the composer.N() path. Last, it
 * registers a restart lambda that re-enters through updateSearchToolbarContent. backButtonContent
 * is reached only through the lambda handed to i.i together with state.getShowBackButton(). Clicks
 * leave through onBackClick and onBasketClick.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar;

import androidx.compose.animation.i;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.j5;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.k5;
import androidx.compose.foundation.layout.r4;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.u4;
import androidx.compose.foundation.layout.v4;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.b5;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ui.AppBarKt;
import com.renmero.mobile.android.core.ui.utils.ActionBarHeightKt;
import com.renmero.mobile.android.lib.basket.ui.AppBarBasketKt;
import com.renmero.mobile.android.lib.basket.ui.PriceLabelData;
import com.renmero.mobile.android.lib.editorderbanner.ui.EditingOrderBannerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public abstract class SearchToolbarContentKt {
    // Restart entry point used by the recompose scope.
    public static Unit updateSearchToolbarContent(SearchToolbarUiState state, Function3 searchField,
            Function0 onBackClick, Function0 onBasketClick, androidx.compose.ui.r modifier, Function2 leadingContent,
            int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        // Bit 0 of changed is set before going through w3.a, while defaults passes through
        // unchanged, so the restarted call resolves the same defaulted parameters again.
        SearchToolbarContent(state, searchField, onBackClick, onBasketClick, modifier, leadingContent, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Each parameter owns a three-bit slot in changed and dirty: state at bits 1-3, searchField
     * 4-6, onBackClick 7-9, onBasketClick 10-12, modifier 13-15 and leadingContent 16-18, with bit
     * 0 kept apart. In defaults, 0x10 marks modifier and 0x20 marks leadingContent.
     */
    public static final void SearchToolbarContent(SearchToolbarUiState state, Function3 searchField,
            Function0 onBackClick, Function0 onBasketClick, androidx.compose.ui.r modifier, Function2 leadingContent,
            androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-397611684);
        // A zero slot means the caller gave nothing for state. Bit 3 (value 8) then picks W when
        // clear or G when set, and the result writes 4 or 2; for example, changed = 0 with
        // W(state) true gives dirty = 4.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(state) : composer.G(state)) ? 4 : 2) | changed;
        }
        // The lambda slots follow the same scheme, writing the high value (32, 256, 2048) when G
        // returns true and the low value (16, 128, 1024) otherwise.
        if ((changed & 0x30) == 0) {
            dirty |= composer.G(searchField) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(onBackClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.G(onBasketClick) ? 2048 : 1024;
        }
        int modifierDefaulted = defaults & 0x10;
        androidx.compose.ui.r currentModifier;
        if (modifierDefaulted != 0) {
            // A defaulted modifier fills both slot bits, 8192 | 16384, so its masked bit in the
            // test below already matches 74898.
            dirty |= 0x6000;
            currentModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 16384 : 8192;
        } else {
            currentModifier = modifier;
        }
        int leadingContentDefaulted = defaults & 0x20;
        Function2 currentLeadingContent;
        if (leadingContentDefaulted != 0) {
            dirty |= 0x30000;
            currentLeadingContent = leadingContent;
        } else if ((0x30000 & changed) == 0) {
            currentLeadingContent = leadingContent;
            dirty |= composer.G(leadingContent) ? 131072 : 65536;
        } else {
            currentLeadingContent = leadingContent;
        }
        // 0x12493 keeps bit 0 and the low bit of each slot (2, 16, 128, 1024, 8192, 65536). The
        // first argument is false only when the result equals 74898, meaning every slot holds its
        // low value and bit 0 is clear; then the else branch runs and nothing below is composed.
        // For example, dirty = 0x12492 skips, while 0x12494 composes.
        if (composer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            if (modifierDefaulted != 0) {
                // Defaults are resolved only on the composing path; on the skip path
                // currentModifier keeps the passed value, and the restart lambda carries it with
                // defaults still flagged.
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (leadingContentDefaulted != 0) {
                currentLeadingContent = null;
            }
            // The trace key matches the -397611684 used at h() above, and the call is paired with
            // the guarded t.l() at the end of this branch.
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-397611684, dirty, -1,
                        "com.renmero.mobile.android.feature.common.ui.toolbar.SearchToolbarContent (SearchToolbarContent.kt:57)");
            }
            // The outer chain starts from the caller's modifier, then adds the theme's toolbar
            // background, insets combined from k5.f and k5.b limited by j5.l, and the
            // "search_toolbar" string through v6.a.
            androidx.compose.ui.r fillWidth = a4.h(currentModifier, 0.0F, 1, null);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            androidx.compose.ui.r background = androidx.compose.foundation.j.d(fillWidth,
                    saltTheme.getColors(composer, 6).getToolbarBackground(), null, 2, null);
            r4.a insetsCompanion = r4.a_5;
            r4 insets = u4.k(k5.f(insetsCompanion, composer, 6), k5.b(insetsCompanion, composer, 6));
            j5.a sides = j5.a;
            androidx.compose.ui.r toolbarModifier = v6.a(
                    v4.d(background, u4.j(insets, j5.l(sides.g(), sides.f()))), "search_toolbar");
            k arrangement = k.a;
            k.n verticalArrangement = arrangement.k();
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            z0 columnPolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
            // Four blocks (column, row, padded, search row) repeat one sequence: key hash, locals,
            // materialized modifier, the k() null check, J(), then M() or u() chosen by f(), then
            // the b6 setters. Each block is opened before earlier ones reach their x() calls.
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocals = composer.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(composer, toolbarModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, nodeCompanion.m());
            b6.g(columnUpdater, columnLocals, nodeCompanion.o());
            b6.g(columnUpdater, columnKeyHash, nodeCompanion.l());
            b6.f(columnUpdater, nodeCompanion.j());
            b6.g(columnUpdater, columnModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // The row's height is taken from rememberActionBarHeight.
            androidx.compose.ui.r rowModifier = a4.i(a4.h(modifierCompanion, 0.0F, 1, null),
                    ActionBarHeightKt.rememberActionBarHeight(composer, 0));
            androidx.compose.ui.c.c_2 rowAlignment = alignment.i();
            z0 rowPolicy = t3.b(arrangement.j(), rowAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocals = composer.t();
            androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(composer, rowModifier);
            Function0 rowFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowPolicy, nodeCompanion.m());
            b6.g(rowUpdater, rowLocals, nodeCompanion.o());
            b6.g(rowUpdater, rowKeyHash, nodeCompanion.l());
            b6.f(rowUpdater, nodeCompanion.j());
            b6.g(rowUpdater, rowMaterialized, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // The back button's visibility follows state.getShowBackButton(), and the lambda key
            // 307977102 is the same one backButtonContent uses for its trace call.
            i.i(rowScope, state.getShowBackButton(), null, null, null, null,
                    androidx.compose.runtime.internal.p.d(307977102, true,
                    (Function3) (visibilityScope, itemComposer, itemChanged) -> backButtonContent(onBackClick,
                    (androidx.compose.animation.j) visibilityScope, (androidx.compose.runtime.r) itemComposer,
                    (Integer) itemChanged), composer, 54), composer, 1572870, 30);
            // The padded block's modifier combines w3.c at factor 1.0F with the
            // DimenIds.horizontalPadding dimension resolved through e.b.
            androidx.compose.ui.r paddedModifier = e3.o(
                    androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null),
                    androidx.compose.ui.res.e.b(DimenIds.horizontalPadding, composer, 0), 0.0F, 2, null);
            androidx.compose.ui.c.c_2 paddedAlignment = alignment.i();
            z0 paddedPolicy = t3.b(arrangement.j(), paddedAlignment, composer, 48);
            int paddedKeyHash = Long.hashCode(m.b(composer, 0));
            f0 paddedLocals = composer.t();
            androidx.compose.ui.r paddedMaterialized = androidx.compose.ui.m.h(composer, paddedModifier);
            Function0 paddedFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(paddedFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r paddedUpdater = b6.c(composer);
            b6.g(paddedUpdater, paddedPolicy, nodeCompanion.m());
            b6.g(paddedUpdater, paddedLocals, nodeCompanion.o());
            b6.g(paddedUpdater, paddedKeyHash, nodeCompanion.l());
            b6.f(paddedUpdater, nodeCompanion.j());
            b6.g(paddedUpdater, paddedMaterialized, nodeCompanion.n());
            androidx.compose.ui.r searchRowModifier = e2.a(
                    androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null),
                    g2.Min);
            androidx.compose.ui.c.c_2 searchRowAlignment = alignment.i();
            z0 searchRowPolicy = t3.b(arrangement.j(), searchRowAlignment, composer, 48);
            int searchRowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 searchRowLocals = composer.t();
            androidx.compose.ui.r searchRowMaterialized = androidx.compose.ui.m.h(composer, searchRowModifier);
            Function0 searchRowFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(searchRowFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r searchRowUpdater = b6.c(composer);
            b6.g(searchRowUpdater, searchRowPolicy, nodeCompanion.m());
            b6.g(searchRowUpdater, searchRowLocals, nodeCompanion.o());
            b6.g(searchRowUpdater, searchRowKeyHash, nodeCompanion.l());
            b6.f(searchRowUpdater, nodeCompanion.j());
            b6.g(searchRowUpdater, searchRowMaterialized, nodeCompanion.n());
            // Each branch opens X() with its own key and closes R() before leaving, so switching
            // between null and non-null leading content changes the key at this point.
            if (currentLeadingContent == null) {
                composer.X(996650779);
                composer.R();
            } else {
                composer.X(1001981350);
                // dirty >> 15 & 0xe moves the leadingContent slot (bits 16-18) down to bits 1-3;
                // for example, 131072 >> 15 = 4.
                currentLeadingContent.invoke(composer, dirty >> 15 & 0xe);
                composer.R();
                Unit unit = Unit.INSTANCE;
            }
            // The search field is always composed, after any leading content, and receives its own
            // slot bits (dirty & 0x70) unshifted.
            searchField.invoke(
                    androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null),
                    composer, dirty & 0x70);
            // This x() comes after the search field, so the basket below is emitted after the
            // search-row block and before the two following x() calls.
            composer.x();
            // A null basket composes only an empty keyed group; otherwise AppBarBasket receives
            // the basket and onBasketClick.
            PriceLabelData basket = state.getBasket();
            if (basket == null) {
                composer.X(-1843753027);
                composer.R();
            } else {
                composer.X(-1843753026);
                AppBarBasketKt.AppBarBasket(null, basket, onBasketClick, composer,
                        PriceLabelData.$stable << 3 | dirty >> 3 & 0x380, 1);
                Unit unit = Unit.INSTANCE;
                composer.R();
            }
            composer.x();
            composer.x();
            // The divider comes after the two x() calls, so it follows the rows; it uses the Salt
            // divider thickness and the theme divider colour.
            b5.c(null, com.renmero.mobile.android.salt.components.divider.SaltDividerKt.getDividerThickness(),
                    saltTheme.getColors(composer, 6).getDivider(), composer, 0, 1);
            String editingOrderText = state.getEditingOrderText();
            // Text for which StringsKt.isBlank returns true is treated like null, so no banner is shown
            // for it.
            if (editingOrderText == null || StringsKt.isBlank(editingOrderText)) {
                editingOrderText = null;
            }
            // Unlike the groups above, both branches here share the single R() after the if.
            if (editingOrderText == null) {
                composer.X(-1366658006);
            } else {
                composer.X(-1366658005);
                EditingOrderBannerKt.EditingOrderBanner(editingOrderText, composer, 0);
                Unit unit = Unit.INSTANCE;
            }
            composer.R();
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        // A restart lambda is registered only when l() returns a scope, on both the composing and
        // the skipping path.
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r restartModifier = currentModifier;
            Function2 restartLeadingContent = currentLeadingContent;
            // The lambda captures the original changed and defaults rather than dirty, along with
            // the current modifier and leading content.
            scope.a((restartComposer, restartForce) -> updateSearchToolbarContent(state, searchField, onBackClick,
                    onBasketClick, restartModifier, restartLeadingContent, changed, defaults,
                    restartComposer, (Integer) restartForce));
        }
    }

    // Content of the animated back button.
    public static final Unit backButtonContent(Function0 onBackClick, androidx.compose.animation.j visibilityScope,
            androidx.compose.runtime.r composer, int changed) {
        // 0x11 keeps bits 0 and 4, so the test is false only when bit 4 is set and bit 0 is clear.
        // For example, changed = 16 takes composer.N() instead of drawing the icon.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(307977102, changed, -1,
                        "com.renmero.mobile.android.feature.common.ui.toolbar.SearchToolbarContent.<anonymous>.<anonymous>.<anonymous> (SearchToolbarContent.kt:76)");
            }
            AppBarKt.backIcon(onBackClick, null, composer, 0, 2);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
