/*
 * Draws the basket header in Compose. basketHeader lays out a column holding the header with its
 * buttons and, on phones, a separate proposition badge. emptyScreenBasketHeader calls basketHeader
 * with a fixed LIST type, no secondary button and click handlers that do nothing. Both functions
 * pack per-argument change state into an int, three bits per argument from bit 1 upward. Each
 * registers a lambda on the scope from l() that re-enters through the matching recompose wrapper.
 */
package com.renmero.mobile.android.feature.basket.ui;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.common.ui.DeviceSizeQualifierKt;
import com.renmero.mobile.android.lib.basket.ui.BasketHeaderWithButtonsKt;
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState;
import com.renmero.mobile.android.lib.basket.ui.SelectedPropositionBadgeKt;
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BasketHeaderKt {

    /**
     * Re-entry point for basketHeader. It forwards every argument unchanged, passes w3.a(changed |
     * 1), which is the original flags with bit 0 set, keeps the default mask, and returns Unit so
     * it fits the registered lambda.
     */
    public static Unit recomposeBasketHeader(
        BasketProductUiModel basketProductType,
        PropositionBadgeState selectedProposition,
        r modifier,
        boolean showSecondaryButton,
        Function0<Unit> onAddAllClick,
        Function0<Unit> onClearBasketClick,
        int changed,
        int defaultMask,
        androidx.compose.runtime.r composer,
        int recomposeFlags) {
        basketHeader(basketProductType, selectedProposition, modifier, showSecondaryButton, onAddAllClick,
            onClearBasketClick, composer, w3.a(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }

    public static Unit recomposeEmptyScreenBasketHeader(
        r modifier,
        PropositionBadgeState selectedProposition,
        int changed,
        int defaultMask,
        androidx.compose.runtime.r composer,
        int recomposeFlags) {
        emptyScreenBasketHeader(modifier, selectedProposition, composer, w3.a(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * defaultMask value 4 marks modifier and value 8 marks showSecondaryButton as not supplied.
     * Inside the drawing branch these become r.M0 and true. Mask bits 1 and 2 are never read, so
     * the two leading arguments must always be given.
     */
    public static final void basketHeader(
        final BasketProductUiModel basketProductType,
        final PropositionBadgeState selectedProposition,
        r modifier,
        boolean showSecondaryButton,
        Function0<Unit> onAddAllClick,
        Function0<Unit> onClearBasketClick,
        androidx.compose.runtime.r composer,
        final int changed,
        final int defaultMask) {
        PropositionBadgeState proposition = selectedProposition;
        int dirty = changed;
        androidx.compose.runtime.r restartedComposer = composer.h(841226978);
        // Compose change tracking: record which arguments differ from the previous composition
        if ((changed & 6) == 0) {
            // Slot 0 (mask 0x6) is filled here only when the caller left it empty: 4 if c returns
            // true for the enum's ordinal, otherwise 2.
            dirty = (restartedComposer.c(basketProductType.ordinal()) ? 4 : 2) | changed;
        }
        // Slot 1 uses mask 0x30 with the values 32 or 16. Each later slot repeats this pattern
        // three bits higher, up to slot 5 at 0x30000.
        if ((changed & 0x30) == 0) {
            dirty |= restartedComposer.W(selectedProposition) ? 32 : 16;
        }
        int modifierDefault = defaultMask & 4;
        r currentModifier;
        // A defaulted modifier marks its slot as fully set (0x180) without any check; the r.M0
        // substitution happens later.
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= restartedComposer.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int showSecondaryButtonDefault = defaultMask & 8;
        if (showSecondaryButtonDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartedComposer.a(showSecondaryButton) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartedComposer.G(onAddAllClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartedComposer.G(onClearBasketClick) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the lower bit of each of the six slots. The test is false only
        // when the masked value is 74898 (0x12492): every slot holds its lower value (2, 16, 128,
        // 1024, 8192, 65536) and bit 0 is clear. That case takes the N() branch; any other dirty
        // value draws.
        if (restartedComposer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (showSecondaryButtonDefault != 0) {
                showSecondaryButton = true;
            }
            if (t.j()) {
                t.m(841226978, dirty, -1, "com.renmero.mobile.android.feature.basket.ui.BasketHeader (BasketHeader.kt:23)");
            }
            // On tablets the proposition goes into the header itself. On phones the header gets
            // HiddenState, and the badge is drawn after the header as a separate child.
            final boolean isTablet = DeviceSizeQualifierKt.isTablet(restartedComposer, 0);
            int dirtyShifted6 = dirty >> 6;
            z0 measurePolicy = androidx.compose.foundation.layout.g0.a(k.a.k(), androidx.compose.ui.c.a_5.k(),
                restartedComposer, 0);
            int compositeKeyHash = Long.hashCode(m.b(restartedComposer, 0));
            androidx.compose.runtime.f0 localMap = restartedComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(restartedComposer, currentModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartedComposer.k() == null) {
                m.d();
            }
            restartedComposer.J();
            if (restartedComposer.f()) {
                restartedComposer.M(nodeFactory);
            } else {
                restartedComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartedComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;
            PropositionBadgeState headerProposition = isTablet ? proposition : PropositionBadgeState.HiddenState.INSTANCE;
            int dirtyShifted3 = dirty >> 3;
            // Flags are remapped to the callee's argument order. dirty >> 6 moves
            // showSecondaryButton from slot 3 to slot 1, dirty << 6 moves basketProductType from
            // slot 0 to slot 2, and dirty >> 3 moves both click handlers from slots 4 and 5 to
            // slots 3 and 4. The trailing 1 marks the first argument, passed as null, as
            // defaulted.
            BasketHeaderWithButtonsKt.BasketHeaderWithButtons(null, showSecondaryButton, basketProductType, onAddAllClick,
                onClearBasketClick, headerProposition, restartedComposer,
                dirtyShifted6 & 0x70 | dirty << 6 & 0x380 | dirtyShifted3 & 0x1c00 | 0xe000 & dirtyShifted3, 1);
            // Both branches make the same paired X and R calls with distinct keys, including the
            // tablet branch that draws nothing.
            if (!isTablet) {
                restartedComposer.X(1132125605);
                // dirtyShifted3 & 0xe brings selectedProposition down from slot 1 to the badge's
                // slot 0. The badge's modifier is built from SaltTheme's top spacing.
                SelectedPropositionBadgeKt.SelectedPropositionBadge(selectedProposition,
                    e3.q(r.M0, 0.0F, SaltTheme.INSTANCE.getSpacing(restartedComposer, 6).getTopSpacing(), 0.0F, 0.0F,
                        13, null),
                    restartedComposer, dirtyShifted3 & 0xe, 0);
                restartedComposer.R();
            } else {
                restartedComposer.X(1132326454);
                restartedComposer.R();
            }
            restartedComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartedComposer.N();
        }
        // The lambda captures currentModifier and showSecondaryButton after any defaults were
        // applied, but it passes the original changed flags and default mask.
        s4 scope = restartedComposer.l();
        if (scope != null) {
            final r scopeModifier = currentModifier;
            final boolean scopeShowSecondaryButton = showSecondaryButton;
            scope.a((nextComposer, nextFlags) -> recomposeBasketHeader(basketProductType, selectedProposition,
                scopeModifier, scopeShowSecondaryButton, onAddAllClick, onClearBasketClick, changed, defaultMask,
                nextComposer, nextFlags));
        }
    }

    /**
     * Here mask value 1 covers modifier and value 2 covers selectedProposition, which falls back
     * to HiddenState. The slots use 0x6 and 0x30, as in basketHeader.
     */
    public static final void emptyScreenBasketHeader(
        r modifier,
        PropositionBadgeState selectedProposition,
        androidx.compose.runtime.r composer,
        final int changed,
        final int defaultMask) {
        androidx.compose.runtime.r restartedComposer = composer.h(303182050);
        int modifierDefault = defaultMask & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartedComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int propositionDefault = defaultMask & 2;
        if (propositionDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartedComposer.W(selectedProposition) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the lower bit of both slots, so only a masked value of 18 (2 | 16)
        // skips drawing.
        if (restartedComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            r currentModifier = modifier;
            if (propositionDefault != 0) {
                selectedProposition = PropositionBadgeState.HiddenState.INSTANCE;
            }
            PropositionBadgeState selectedProposition2 = selectedProposition;
            if (t.j()) {
                t.m(303182050, dirty, -1,
                    "com.renmero.mobile.android.feature.basket.ui.EmptyScreenBasketHeader (BasketHeader.kt:46)");
            }
            BasketProductUiModel basketProductUiModel = BasketProductUiModel.LIST;
            // A new no-op lambda is built only when the value read back equals
            // composerCompanion.a(); otherwise the value already read is cast and reused. Each
            // handler does its own read.
            Object addAllClick = restartedComposer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            if (addAllClick == composerCompanion.a()) {
                addAllClick = (Function0) () -> emptyAddAllClick();
                restartedComposer.v(addAllClick);
            }
            Function0 function0 = (Function0) addAllClick;
            Object clearBasketClick = restartedComposer.E();
            if (clearBasketClick == composerCompanion.a()) {
                clearBasketClick = (Function0) () -> emptyClearBasketClick();
                restartedComposer.v(clearBasketClick);
            }
            // 0x36c06 fills slots 0, 3, 4 and 5 of basketHeader with both bits set, so
            // basketHeader skips its own checks for those constant arguments. dirty & 0x70 passes
            // the proposition slot through unchanged, and dirty << 6 & 0x380 moves the modifier
            // from slot 0 to slot 2. A default mask of 0 means nothing is defaulted.
            basketHeader(basketProductUiModel, selectedProposition2, currentModifier, false, function0,
                (Function0) clearBasketClick, restartedComposer, dirty & 0x70 | 0x36c06 | dirty << 6 & 0x380, 0);
            if (t.j()) {
                t.l();
            }
            selectedProposition = selectedProposition2;
            modifier = currentModifier;
        } else {
            restartedComposer.N();
        }
        s4 scope = restartedComposer.l();
        if (scope != null) {
            final r scopeModifier = modifier;
            final PropositionBadgeState scopeProposition = selectedProposition;
            scope.a((nextComposer, nextFlags) -> recomposeEmptyScreenBasketHeader(scopeModifier, scopeProposition,
                changed, defaultMask, nextComposer, nextFlags));
        }
    }

    /**
     * Bodies of the no-op handlers that emptyScreenBasketHeader stores; they return Unit and
     * change nothing.
     */
    public static final Unit emptyAddAllClick() {
        return Unit.INSTANCE;
    }

    public static final Unit emptyClearBasketClick() {
        return Unit.INSTANCE;
    }
}
