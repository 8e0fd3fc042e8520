/*
 * Renders the payment checks bottom sheet. PaymentChecksBottomSheetContent opens BottomSheet with
 * a title from resources, and its body lambda, bottomSheetContentBody, calls PaymentChecksContent.
 * PaymentChecksContent builds one layout node and picks the empty, redeemable or not-redeemable
 * renderer from the index that PaymentChecksStateClassifier returns. Both composables pack
 * per-parameter change flags from changed and defaults, skip the body when every flag reads
 * unchanged, and register a restart lambda that goes back in through the matching *Restart helper.
 * The state and callbacks pass down to the renderers without changes.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.cc;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetKt;
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetTitle;
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.content.EmptyBonusChequeContent;
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.content.NotRedeemableContent;
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.content.RedeemableContentKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PaymentChecksComposablesKt {

    /** Restarts PaymentChecksContent on recomposition. */
    public static Unit paymentChecksContentRestart(PaymentChecksState state, Function1 onCheckSelected,
            Function0 onConfirm, Function0 onDismiss, Function0 onAction, boolean isDone, r modifier, int changed,
            int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        // Calls PaymentChecksContent again with the captured arguments. Bit 0 of the original
        // changed is set before it goes to w3.a, and defaults passes through, so defaulted
        // parameters are resolved again on each restart.
        PaymentChecksContent(state, onCheckSelected, onConfirm, onDismiss, onAction, isDone, modifier, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /** Restarts PaymentChecksBottomSheetContent on recomposition. */
    public static Unit paymentChecksBottomSheetContentRestart(cc sheetState, PaymentChecksState state,
            boolean isRedeemDone, Function1 onCheckSelected, Function0 onConfirm, Function0 onDismiss, int changed,
            int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        // Follows the same restart pattern for the sheet: it uses the captured arguments, sets bit
        // 0 of changed and passes defaults on unchanged.
        PaymentChecksBottomSheetContent(sheetState, state, isRedeemDone, onCheckSelected, onConfirm, onDismiss,
                composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /** Sheet body: the payment checks content filling the available width, with onDismiss as the action. */
    public static Unit bottomSheetContentBody(PaymentChecksState state, Function1 onCheckSelected,
            Function0 onConfirm, Function0 onDismiss, boolean isRedeemDone, j0 columnScope,
            androidx.compose.runtime.r composer, int changed) {
        // r gets false only when, of bits 0x1 and 0x10 of changed, just 0x10 is set; when r
        // returns false, N runs in place of the body.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1036777326, changed, -1,
                        "com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.PaymentChecksBottomSheetContent.<anonymous> (PaymentChecksBottomSheetContent.kt:42)");
            }
            // onDismiss fills both the onDismiss slot and the onAction slot, so the action of the
            // empty and not-redeemable renderers calls the sheet's onDismiss. 1572864 is 0x180000,
            // both low bits of the modifier's slot 6, and defaults 0 means isDone is taken as
            // passed.
            PaymentChecksContent(state, onCheckSelected, onConfirm, onDismiss, onDismiss, isRedeemDone,
                    a4.h(r.M0, 0.0F, 1, null), composer, 1572864, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void PaymentChecksBottomSheetContent(cc sheetState, PaymentChecksState state,
            boolean isRedeemDone, Function1 onCheckSelected, Function0 onConfirm, Function0 onDismiss,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        // Parameter i owns the three-bit slot at bits 3i+1 to 3i+3. When the caller left a slot
        // zero in changed, the code stores the lower bit if W, G or a returns false and the higher
        // bit if it returns true. For example, state in slot 1 becomes 16 or 32.
        int dirty = changed;
        // The key 43596592 is reused for t.m below. Every later call goes to the returned
        // composer, including l(), which supplies the restart scope.
        androidx.compose.runtime.r restartComposer = composer.h(43596592);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(sheetState) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(state) ? 32 : 16;
        }
        // Bit 2 of defaults stands for parameter index 2, isRedeemDone. When it is set, the slot
        // becomes 0x180 and the value turns false, but only once the body runs.
        int useDefaultRedeemDone = defaults & 4;
        if (useDefaultRedeemDone != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.a(isRedeemDone) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onCheckSelected) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.G(onConfirm) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.G(onDismiss) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the lower bit of slots 0 to 5. The result equals 74898 (0x12492)
        // only when each slot has its lower pattern (2, 16, 128, 1024, 8192, 65536) and bit 0 is
        // clear. A defaulted isRedeemDone (0x180) also matches, because it contains 0x80.
        if (restartComposer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            if (useDefaultRedeemDone != 0) {
                isRedeemDone = false;
            }
            if (t.j()) {
                t.m(43596592, dirty, -1,
                        "com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.PaymentChecksBottomSheetContent (PaymentChecksBottomSheetContent.kt:33)");
            }
            // Looks up the title text from bonus_cheque_title through h.c on the current composer.
            BottomSheetTitle title = new BottomSheetTitle(
                    androidx.compose.ui.res.h.c(ResourceIds.bonus_cheque_title, restartComposer, 0), null, null,
                    false, 14, null);
            // The local copy is needed because a Java lambda can capture only effectively final
            // variables, and the default branch may have reassigned isRedeemDone.
            boolean redeemDone = isRedeemDone;
            // The packed flags keep sheetState's slot (0xe) at argument 0 and mark argument 1, the
            // constant true, as 0x30. They also add BottomSheetTitle.$stable shifted by 15, and
            // shift onDismiss's slot 5 (0x70000) left by 6 into 0x1c00000, which is slot 7, the
            // position of onDismiss as the eighth argument. The lambda key -1036777326 is the same
            // key bottomSheetContentBody passes to t.m.
            BottomSheetKt.BottomSheet(cc.real(sheetState), true, null, null, null, title, null, onDismiss, false, 0.0F,
                    androidx.compose.runtime.internal.p.d(-1036777326, true,
                    (kotlin.jvm.functions.Function3) (columnScope, contentComposer, contentChanged) -> bottomSheetContentBody(
                    state, onCheckSelected, onConfirm, onDismiss, redeemDone, (j0) columnScope,
                    (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), restartComposer, 54),
                    restartComposer,
                    dirty & 0xe | 0x30 | BottomSheetTitle.$stable << 15 | dirty << 6 & 0x1c00000, 6, 860);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // Captured again after the if/else, so the restart lambda sees the defaulted value when
        // the body ran and the passed value when it was skipped.
        boolean redeemDone = isRedeemDone;
        // The restart lambda is registered only when l() returns a scope. It passes the original
        // changed and defaults, not dirty.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, ignoredChanged) -> paymentChecksBottomSheetContentRestart(sheetState, state,
                    redeemDone, onCheckSelected, onConfirm, onDismiss, changed, defaults, nextComposer,
                    ignoredChanged));
        }
    }

    public static final void PaymentChecksContent(PaymentChecksState state, Function1 onCheckSelected,
            Function0 onConfirm, Function0 onDismiss, Function0 onAction, boolean isDone, r modifier,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        // Uses the same three-bit slot scheme for seven parameters, from state in slot 0 to
        // modifier in slot 6.
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(875133665);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(state) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onCheckSelected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onConfirm) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onDismiss) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.G(onAction) ? 16384 : 8192;
        }
        // Bit 5 of defaults (0x20) stands for isDone at index 5, and bit 6 (0x40) for the modifier
        // at index 6. A defaulted parameter gets both low bits of its slot, and its value is
        // replaced with false or r.M0 only inside the body branch.
        int useDefaultDone = defaults & 0x20;
        if (useDefaultDone != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.a(isDone) ? 131072 : 65536;
        }
        int useDefaultModifier = defaults & 0x40;
        r appliedModifier;
        if (useDefaultModifier != 0) {
            dirty |= 0x180000;
            appliedModifier = modifier;
        } else if ((0x180000 & changed) == 0) {
            appliedModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 1048576 : 524288;
        } else {
            appliedModifier = modifier;
        }
        // 0x92493 covers bit 0 and the lower bit of slots 0 to 6. r gets false only when the
        // result equals 599186 (0x92492), meaning every slot shows its lower pattern and bit 0 is
        // clear.
        if (restartComposer.r((0x92493 & dirty) != 599186, dirty & 1)) {
            if (useDefaultDone != 0) {
                isDone = false;
            }
            if (useDefaultModifier != 0) {
                appliedModifier = r.M0;
            }
            if (t.j()) {
                t.m(875133665, dirty, -1,
                        "com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.PaymentChecksContent (PaymentChecksBottomSheetContent.kt:63)");
            }
            SaltTheme theme = SaltTheme.INSTANCE;
            // The same value, getContentPadding of SaltTheme spacing, goes first to e3.o and then
            // as the fourth float to e3.q, wrapping appliedModifier before it reaches the node.
            r paddedModifier = e3.q(
                    e3.o(appliedModifier, theme.getSpacing(restartComposer, 6).getContentPadding(), 0.0F, 2, null),
                    0.0F, 0.0F, 0.0F, theme.getSpacing(restartComposer, 6).getContentPadding(), 7, null);
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
            int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(restartComposer, paddedModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            // If k() returns null, m.d() runs before the node starts. f() then chooses between M
            // with the factory's constructor and u().
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(constructor);
            } else {
                restartComposer.u();
            }
            // The updater writes measurePolicy, localMap, the hash from m.b and
            // materializedModifier through the factory's setters. x() closes this node after the
            // content branch.
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            z boxScope = z.a;
            // startIndex 0 lets the classifier test every case: 0 empty, 1 redeemable, 2 not
            // redeemable. Each branch sits between an X call with its own key and an R call.
            int stateIndex = PaymentChecksStateClassifier.toClassEnum(state, 0);
            if (stateIndex != 0) {
                if (stateIndex != 1) {
                    if (stateIndex != 2) {
                        restartComposer.X(2078263219);
                        restartComposer.R();
                        si.a();
                        return;
                    }
                    restartComposer.X(2078279298);
                    // dirty >> 9 & 0x70 moves onAction's slot 4 (0xe000) to slot 1, its argument
                    // position here, while state keeps slot 0.
                    NotRedeemableContent.renderNotRedeemableContent((PaymentChecksState.NotRedeemableState) state,
                            onAction, restartComposer, dirty >> 9 & 0x70 | dirty & 0xe);
                    restartComposer.R();
                } else {
                    restartComposer.X(1817131);
                    // dirty & 0x1ffe keeps slots 0 to 3, state and the three callbacks, in place.
                    // dirty >> 3 & 0xe000 moves isDone from slot 5 to slot 4, its position in this
                    // call.
                    RedeemableContentKt.renderRedeemableContent((PaymentChecksState.RedeemableState) state,
                            onCheckSelected, onConfirm, onDismiss, isDone, restartComposer,
                            dirty & 0x1ffe | dirty >> 3 & 0xe000, 0);
                    restartComposer.R();
                }
            } else {
                restartComposer.X(2078265009);
                // dirty >> 12 & 0xe moves onAction's slot 4 down to slot 0, because onAction is
                // the first argument of this renderer.
                EmptyBonusChequeContent.renderEmptyBonusChequeContent(onAction, restartComposer, dirty >> 12 & 0xe);
                restartComposer.R();
            }
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // These locals make isDone and appliedModifier effectively final for the restart
            // lambda. appliedModifier holds r.M0 only if the body ran with a defaulted modifier.
            boolean done = isDone;
            r finalModifier = appliedModifier;
            scope.a((nextComposer, ignoredChanged) -> paymentChecksContentRestart(state, onCheckSelected, onConfirm,
                    onDismiss, onAction, done, finalModifier, changed, defaults, nextComposer, ignoredChanged));
        }
    }
}
