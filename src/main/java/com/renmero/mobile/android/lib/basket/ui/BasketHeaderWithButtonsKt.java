/*
 * Builds the basket header: an outer row holding a title row (title text plus
 * SelectedPropositionBadge) and, when showActionButtons is true, a second row with an empty-basket
 * button and a view toggle button. The toggle offers the view mode not in use: GRID yields the
 * list-view icon, text and tag, and LIST yields the grid-view ones. BasketHeaderButton wraps
 * SaltButton with the Tertiary style, size S and a test tag. Both composables run again through
 * their update methods with the low bit of changed set. Flags from BasketHeaderWithButtons are
 * shifted into BasketHeaderButton's slots, so unchanged callbacks stay marked unchanged.
 */
package com.renmero.mobile.android.lib.basket.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.d;

import app.core.si;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.Triple;

public abstract class BasketHeaderWithButtonsKt {
    /**
     * Restart callback for BasketHeaderWithButtons; unusedChanged is ignored and changed gets its
     * low bit set.
     */
    public static Unit updateBasketHeaderWithButtons(r modifier, boolean showActionButtons,
            BasketProductUiModel viewMode, Function0 onEmptyButtonClick, Function0 onViewToggleClick,
            PropositionBadgeState propositionBadgeState, int changed, int defaults, androidx.compose.runtime.r composer,
            int unusedChanged) {
        BasketHeaderWithButtons(modifier, showActionButtons, viewMode, onEmptyButtonClick, onViewToggleClick,
                propositionBadgeState, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart callback for BasketHeaderButton; unusedChanged is ignored and changed gets its low
     * bit set.
     */
    public static Unit updateBasketHeaderButton(int iconRes, String text, String testTag, Function0 onClick,
            int changed, androidx.compose.runtime.r composer, int unusedChanged) {
        BasketHeaderButton(iconRes, text, testTag, onClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void BasketHeaderButton(int iconRes, String text, String testTag, Function0 onClick,
            androidx.compose.runtime.r composer, int changed) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-2080941051);
        // Slots: iconRes 0xe (compared as an int), text 0x70, testTag 0x380, onClick 0x1c00.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(iconRes) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.W(testTag) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onClick) ? 2048 : 1024;
        }
        // 1170 = 0x492 = 2 + 16 + 128 + 1024, the smaller flag of all four slots; a reported
        // change in any argument clears its smaller bit and makes the body run.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (t.j()) {
                t.m(-2080941051, dirty, -1,
                        "com.renmero.mobile.android.lib.basket.ui.BasketHeaderButton (BasketHeaderWithButtons.kt:116)");
            }
            // testTag is the button's only modifier, so callers cannot pass size or padding
            // through this method.
            r buttonModifier = v6.a(r.M0, testTag);
            // The flag arithmetic moves each slot to where SaltButton expects it. onClick's 0x1c00
            // bits shift down 6 into 0x70, the second argument, and text's 0x70 bits shift up 9
            // into 0xe000, the fifth. 0x6 and 0x30000 fill the slots of the constant first and
            // sixth arguments, and the painter gets dirty & 0xe, iconRes's own slot.
            SaltButtonKt.SaltButton(ButtonStyle2.Tertiary, onClick, buttonModifier, null, text, ButtonSize.S, null,
                    false, false, d.c(iconRes, restartComposer, dirty & 0xe), null, restartComposer,
                    dirty >> 6 & 0x70 | 0x30006 | dirty << 9 & 0xe000
                            | androidx.compose.ui.graphics.painter.d.g_3 << 27,
                    0, 1480);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // Captures the original changed rather than dirty, so a rerun recomputes every flag.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((scopeComposer, force) -> updateBasketHeaderButton(iconRes, text, testTag, onClick, changed,
                    scopeComposer, force));
        }
    }

    public static final void BasketHeaderWithButtons(r modifier, boolean showActionButtons,
            BasketProductUiModel viewMode, Function0 onEmptyButtonClick, Function0 onViewToggleClick,
            PropositionBadgeState propositionBadgeState, androidx.compose.runtime.r composer, int changed,
            int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(1775206329);
        // Bit 1 of defaults stands for modifier; its replacement r.M0 is only applied inside the
        // running branch.
        int modifierDefault = defaults & 1;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // Slots: showActionButtons 0x70, viewMode 0x380, onEmptyButtonClick 0x1c00,
        // onViewToggleClick 0xe000, propositionBadgeState 0x70000.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.a(showActionButtons) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // viewMode is compared by its ordinal, as an int.
            dirty |= restartComposer.c(viewMode.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onEmptyButtonClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.G(onViewToggleClick) ? 16384 : 8192;
        }
        // Bit 0x20 of defaults stands for propositionBadgeState, the sixth parameter; HiddenState
        // replaces it only inside the running branch.
        int badgeStateDefault = defaults & 0x20;
        PropositionBadgeState currentBadgeState;
        if (badgeStateDefault != 0) {
            dirty |= 0x30000;
            currentBadgeState = propositionBadgeState;
        } else if ((0x30000 & changed) == 0) {
            currentBadgeState = propositionBadgeState;
            dirty |= restartComposer.W(propositionBadgeState) ? 131072 : 65536;
        } else {
            currentBadgeState = propositionBadgeState;
        }
        // 74898 = 0x12492 is the smaller flag of all six slots, and the body is skipped only when
        // the masked value equals it. Example: a new onViewToggleClick sets 16384 instead of 8192,
        // the masked value drops by 8192 and the body runs.
        if (restartComposer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (badgeStateDefault != 0) {
                currentBadgeState = PropositionBadgeState.HiddenState.INSTANCE;
            }
            if (t.j()) {
                t.m(1775206329, dirty, -1,
                        "com.renmero.mobile.android.lib.basket.ui.BasketHeaderWithButtons (BasketHeaderWithButtons.kt:35)");
            }
            // The outer row starts from currentModifier, so a caller's modifier applies to the
            // whole header, buttons included.
            r fillModifier = a4.h(currentModifier, 0.0F, 1, null);
            c.a alignment = c.a_5;
            c.c_2 centerVertically = alignment.i();
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            z0 rowMeasurePolicy = t3.b(arrangement.j(), centerVertically, restartComposer, 48);
            int rowHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            androidx.compose.runtime.f0 rowLocals = restartComposer.t();
            r rowModifier = androidx.compose.ui.m.h(restartComposer, fillModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 rowFactory = node.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(rowFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(restartComposer);
            b6.g(rowUpdater, rowMeasurePolicy, node.m());
            b6.g(rowUpdater, rowLocals, node.o());
            b6.g(rowUpdater, rowHash, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowModifier, node.n());
            androidx.compose.foundation.layout.w3 rowScope = x3.a_5;
            r.a modifierCompanion = r.M0;
            // The title row is the only child given rowScope.a(..., 1.0F, true); the buttons row
            // uses the bare modifier companion.
            r titleRowWeight = rowScope.a(modifierCompanion, 1.0F, true);
            c.c_2 titleAlignment = alignment.i();
            SaltTheme theme = SaltTheme.INSTANCE;
            // Title and badge are spaced by contentSpacing; the buttons row below uses
            // buttonSpacing instead.
            z0 titleMeasurePolicy = t3.b(arrangement.r(theme.getSpacing(restartComposer, 6).getContentSpacing()),
                    titleAlignment, restartComposer, 48);
            int titleHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            androidx.compose.runtime.f0 titleLocals = restartComposer.t();
            r titleRowModifier = androidx.compose.ui.m.h(restartComposer, titleRowWeight);
            Function0 titleFactory = node.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(titleFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r titleUpdater = b6.c(restartComposer);
            b6.g(titleUpdater, titleMeasurePolicy, node.m());
            b6.g(titleUpdater, titleLocals, node.o());
            b6.g(titleUpdater, titleHash, node.l());
            b6.f(titleUpdater, node.j());
            b6.g(titleUpdater, titleRowModifier, node.n());
            // The title text carries the tag bhwib_title, takes its string from
            // ResourceIds.basketHeaderTitle and is styled by getHeaderTitle.
            r titleModifier = v6.a(modifierCompanion, "bhwib_title");
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.basketHeaderTitle, restartComposer, 0), titleModifier, 0L, null,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(restartComposer, 6).getHeaderTitle(), restartComposer, 48, 0, 131068);
            // dirty >> 15 & 0xe moves the badge state's 0x70000 flags into the badge's first slot;
            // defaults 2 leaves its second argument, passed as null, to its own default.
            SelectedPropositionBadgeKt.SelectedPropositionBadge(currentBadgeState, null, restartComposer, dirty >> 15 & 0xe, 2);
            // Closes the title row, so the buttons row that follows sits beside it in the outer
            // row.
            restartComposer.x();
            // When showActionButtons is false, nothing else is emitted and neither callback is
            // used.
            if (showActionButtons) {
                restartComposer.X(1967142932);
                z0 buttonsMeasurePolicy = t3.b(arrangement.r(theme.getSpacing(restartComposer, 6).getButtonSpacing()),
                        alignment.l(), restartComposer, 0);
                int buttonsHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
                androidx.compose.runtime.f0 buttonsLocals = restartComposer.t();
                r buttonsModifier = androidx.compose.ui.m.h(restartComposer, modifierCompanion);
                Function0 buttonsFactory = node.k();
                if (restartComposer.k() == null) {
                    androidx.compose.runtime.m.d();
                }
                restartComposer.J();
                if (restartComposer.f()) {
                    restartComposer.M(buttonsFactory);
                } else {
                    restartComposer.u();
                }
                androidx.compose.runtime.r buttonsUpdater = b6.c(restartComposer);
                b6.g(buttonsUpdater, buttonsMeasurePolicy, node.m());
                b6.g(buttonsUpdater, buttonsLocals, node.o());
                b6.g(buttonsUpdater, buttonsHash, node.l());
                b6.f(buttonsUpdater, node.j());
                b6.g(buttonsUpdater, buttonsModifier, node.n());
                // onEmptyButtonClick's flags already sit in 0x1c00, which is BasketHeaderButton's
                // onClick slot, so they pass unshifted; 0x180 marks the literal test tag.
                BasketHeaderButton(DrawableIds.emptyBasketIcon,
                        androidx.compose.ui.res.h.c(ResourceIds.emptyBasketButtonText, restartComposer, 0),
                        "bhwib_empty_button", onEmptyButtonClick, restartComposer, dirty & 0x1c00 | 0x180);
                // Icon, text and test tag of the button that switches to the other view mode.
                Triple toggleButton;
                // Picks the other view's icon, text and tag: a grid view offers the list button,
                // and a list view offers the grid button.
                switch (viewMode) {
                    case GRID:
                        restartComposer.X(-892162645);
                        toggleButton = new Triple(DrawableIds.listViewIcon,
                                androidx.compose.ui.res.h.c(ResourceIds.listViewButtonText, restartComposer, 0),
                                "bhwib_list_view_button");
                        restartComposer.R();
                        break;
                    case LIST:
                        restartComposer.X(-892153361);
                        toggleButton = new Triple(DrawableIds.gridViewIcon,
                                androidx.compose.ui.res.h.c(ResourceIds.gridViewButtonText, restartComposer, 0),
                                "bhwib_grid_view_button");
                        restartComposer.R();
                        break;
                    default:
                        restartComposer.X(-892164224);
                        restartComposer.R();
                        si.a();
                        return;
                }
                BasketHeaderButton(((Number) toggleButton.component1()).intValue(), (String) toggleButton.component2(),
                        (String) toggleButton.component3(), onViewToggleClick, restartComposer, dirty >> 3 & 0x1c00);
                // Closes the buttons row before its group ends.
                restartComposer.x();
                restartComposer.R();
            } else {
                restartComposer.X(1968981325);
                restartComposer.R();
            }
            // Closes the outer row.
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // scopeModifier and scopeBadgeState are final copies because both locals may be reassigned
        // above; the rerun passes the original changed and defaults, so both defaults are
        // substituted again.
        s4 scope = restartComposer.l();
        if (scope != null) {
            r scopeModifier = currentModifier;
            PropositionBadgeState scopeBadgeState = currentBadgeState;
            scope.a((scopeComposer, force) -> updateBasketHeaderWithButtons(scopeModifier, showActionButtons, viewMode,
                    onEmptyButtonClick, onViewToggleClick, scopeBadgeState, changed, defaults, scopeComposer, force));
        }
    }
}
