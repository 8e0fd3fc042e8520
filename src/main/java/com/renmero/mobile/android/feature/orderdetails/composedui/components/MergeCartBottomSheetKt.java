/*
 * Shows the merge-cart choice as a PrimarySecondaryActionBottomSheet driven by an optional
 * MergeCartBottomSheetUiModel. MergeCartBottomSheet first builds a dirty mask, three bits per
 * parameter, from changed, defaults and checks on the composer. It then either skips or applies
 * defaults, reads the title, subtitle and button texts from ResourceIds, and builds three lambdas
 * that forward to OrderDetailsCallbacks. Afterwards it registers restartMergeCartBottomSheet with
 * the scope from composer.l(), which calls MergeCartBottomSheet again with the same arguments.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.material3.cc;
import androidx.compose.material3.r8;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.bottomsheet.PrimarySecondaryActionBottomSheetKt;
import com.renmero.mobile.android.feature.orderdetails.composedui.MergeCartBottomSheetUiModel;
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class MergeCartBottomSheetKt {
    // Re-runs the composable when its recompose scope is invalidated.
    public static Unit restartMergeCartBottomSheet(MergeCartBottomSheetUiModel mergeCartBottomSheetUiModel, OrderDetailsCallbacks callbacks, cc sheetState, int changed, int defaults, r composer, int ignored) {
        // The captured original changed, not the dirty mask, gets bit 1 ORed in before w3.a;
        // defaults passes through untouched.
        MergeCartBottomSheet(mergeCartBottomSheetUiModel, callbacks, sheetState, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void MergeCartBottomSheet(MergeCartBottomSheetUiModel mergeCartBottomSheetUiModel, OrderDetailsCallbacks callbacks, cc sheetState, r parentComposer, int changed, int defaults) {
        MergeCartBottomSheetUiModel uiModel = mergeCartBottomSheetUiModel;
        int dirty = changed;
        r composer = parentComposer.h(1048585807);
        // Bit flags record which parameters changed since the last composition.
        int uiModelDefaulted = defaults & 1;
        // With bit 1 of defaults set, the uiModel group is forced to 6 without a check; otherwise,
        // if changed leaves that group empty, bit 8 picks W or G, and true gives 4, false 2, e.g.
        // changed 0 with W true yields dirty 4.
        if (uiModelDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(mergeCartBottomSheetUiModel) : composer.G(mergeCartBottomSheetUiModel)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(callbacks) : composer.G(callbacks)) ? 32 : 16;
        }
        cc state;
        if ((changed & 0x180) == 0) {
            int sheetStateBits;
            // A defaulted sheetState gets 128 with no check, since its value is replaced further
            // down; otherwise W picks 256 or 128.
            if ((defaults & 4) == 0) {
                state = sheetState;
                if (composer.W(sheetState)) {
                    sheetStateBits = 256;
                } else {
                    sheetStateBits = 128;
                }
            } else {
                state = sheetState;
                sheetStateBits = 128;
            }
            dirty |= sheetStateBits;
        } else {
            state = sheetState;
        }
        // 0x93 keeps bit 0 and the 2, 16 and 128 bits; the body is skipped only when these read
        // exactly 146, e.g. dirty 2|16|128, while dirty 2|16|256 masks to 18 and runs.
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            composer.H();
            String subtitle = null;
            // With bit 1 of changed set and P() false, uiModel and state keep their passed values;
            // otherwise a defaulted uiModel becomes null and a defaulted sheetState becomes
            // r8.C(true, null, composer, 6, 2). Either way a defaulted sheetState has its 0x380
            // bits cleared.
            if ((changed & 1) != 0 && !composer.P()) {
                composer.N();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if (uiModelDefaulted != 0) {
                    uiModel = null;
                }
                if ((defaults & 4) != 0) {
                    state = r8.C(true, null, composer, 6, 2);
                    dirty &= ~0x380;
                }
            }
            composer.y();
            if (t.j()) {
                t.m(1048585807, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.MergeCartBottomSheet (MergeCartBottomSheet.kt:18)");
            }
            boolean visible = uiModel != null && uiModel.isVisible();
            String title = h.c(ResourceIds.merge_cart_title, composer, 0);
            if (uiModel != null) {
                subtitle = uiModel.getSubtitle();
            }
            // A null model or null subtitle falls back to the default merge message; each branch
            // passes X its own key before the shared R call.
            if (subtitle == null) {
                composer.X(-1626339735);
                subtitle = h.c(ResourceIds.merge_cart_default_message, composer, 0);
            } else {
                composer.X(-1626340386);
            }
            composer.R();
            String primaryText = h.c(ResourceIds.merge_cart_primary_action, composer, 0);
            String secondaryText = h.c(ResourceIds.merge_cart_secondary_action, composer, 0);
            int callbacksBits = dirty & 0x70;
            // Each of the three actions is rebuilt when the callbacks group reads 32, when bit
            // 0x40 is set and G(callbacks) is true, or when E() returns r.a.a(); with the group at
            // 16 the object from E() is reused.
            boolean primaryInvalid = callbacksBits == 32 || ((dirty & 0x40) != 0 && composer.G(callbacks));
            Object primaryAction = composer.E();
            if (primaryInvalid || primaryAction == r.a.a()) {
                primaryAction = (Function0) () -> primaryActionClicked(callbacks);
                composer.v(primaryAction);
            }
            Function0 onPrimaryAction = (Function0) primaryAction;
            boolean secondaryInvalid = callbacksBits == 32 || ((dirty & 0x40) != 0 && composer.G(callbacks));
            Object secondaryAction = composer.E();
            if (secondaryInvalid || secondaryAction == r.a.a()) {
                secondaryAction = (Function0) () -> secondaryActionClicked(callbacks);
                composer.v(secondaryAction);
            }
            Function0 onSecondaryAction = (Function0) secondaryAction;
            boolean dismissInvalid = callbacksBits == 32 || ((dirty & 0x40) != 0 && composer.G(callbacks));
            Object dismissAction = composer.E();
            if (dismissInvalid || dismissAction == r.a.a()) {
                dismissAction = (Function0) () -> dismissed(callbacks);
                composer.v(dismissAction);
            }
            // dirty >> 6 & 0xe moves sheetState's group into the first argument's slot: 256
            // becomes 4, 128 becomes 2.
            PrimarySecondaryActionBottomSheetKt.PrimarySecondaryActionBottomSheet(cc.real(state), title, subtitle, primaryText, visible, onPrimaryAction, secondaryText, onSecondaryAction, (Function0) dismissAction, composer, dirty >> 6 & 0xe, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        MergeCartBottomSheetUiModel finalUiModel = uiModel;
        // The restart captures uiModel after defaulting, so a defaulted model is passed back as
        // null, along with the original changed and defaults.
        s4 scope = composer.l();
        if (scope != null) {
            cc finalSheetState = state;
            scope.a((nextComposer, nextChanged) -> restartMergeCartBottomSheet(finalUiModel, callbacks, finalSheetState, changed, defaults, nextComposer, nextChanged));
        }
    }

    public static final Unit primaryActionClicked(OrderDetailsCallbacks callbacks) {
        callbacks.onMergeCartPrimaryAction();
        return Unit.INSTANCE;
    }

    public static final Unit secondaryActionClicked(OrderDetailsCallbacks callbacks) {
        callbacks.onMergeCartSecondaryAction();
        return Unit.INSTANCE;
    }

    public static final Unit dismissed(OrderDetailsCallbacks callbacks) {
        callbacks.onMergeCartDismissed();
        return Unit.INSTANCE;
    }
}
