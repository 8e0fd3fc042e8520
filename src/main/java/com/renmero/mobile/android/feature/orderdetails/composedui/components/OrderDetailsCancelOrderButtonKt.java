/*
 * Draws one Secondary button that calls didClickCancelOrder and is labelled with
 * orderDetailsCancelOrderLabel, placed inside a SaltBox that receives the caller's modifier. The
 * modifier is optional: bit 2 of defaults marks it as omitted, and r.M0 is used instead. A scope
 * lambda reruns the function with the resolved modifier and the original changed and defaults
 * bits.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.y;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class OrderDetailsCancelOrderButtonKt {
    public static final void OrderDetailsCancelOrderButton(final Function0<Unit> didClickCancelOrder, r modifier, androidx.compose.runtime.r composer, final int changed, final int defaults) {
        int dirty;
        androidx.compose.runtime.r restartComposer = composer.h(-1566246599);
        // didClickCancelOrder owns slot 2/4 and the modifier owns 16/32. An omitted modifier is
        // marked 48 up front, so no check runs on a value that is about to be replaced.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.G(didClickCancelOrder) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        }
        int flags = dirty;
        // 19 keeps bit 1 plus the low bits of both slots, and 18 = 2+16 means both read as
        // unchanged. Example: an unchanged callback with an omitted modifier gives 2 | 48 = 50,
        // and 50 & 19 = 18, so the body is skipped.
        if (restartComposer.r((flags & 19) != 18, flags & 1)) {
            // Fall back to the empty modifier when none was passed.
            if ((defaults & 2) != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(-1566246599, flags, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderDetailsCancelOrderButton (OrderDetailsCancelOrderButton.kt:17)");
            }
            // (flags >> 3) & 14 shifts the modifier slot from 16/32 to 2/4, matching SaltBox's
            // first argument.
            SaltBoxKt.SaltBox(modifier, false, false, null, p.d(-593540312, true, (Function3) (boxScope, slotComposer, slotFlags) -> OrderDetailsCancelOrderButton$lambda$0(didClickCancelOrder, (y) boxScope, (androidx.compose.runtime.r) slotComposer, ((Integer) slotFlags).intValue()), restartComposer, 54), restartComposer, (flags >> 3) & 14 | 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // The modifier is captured after the default swap. defaults is passed on unchanged, so
            // a rerun with bit 2 set swaps in r.M0 again.
            final r finalModifier = modifier;
            scope.a((scopeComposer, scopeFlags) -> OrderDetailsCancelOrderButton$lambda$1(didClickCancelOrder, finalModifier, changed, defaults, scopeComposer, ((Integer) scopeFlags).intValue()));
        }
    }

    public static Unit OrderDetailsCancelOrderButton$lambda$0(Function0 onClick, y SaltBox, androidx.compose.runtime.r composer, int changed) {
        // The slot body is skipped only when bit 16 is set and bit 1 is clear.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-593540312, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderDetailsCancelOrderButton.<anonymous> (OrderDetailsCancelOrderButton.kt:21)");
            }
            r modifier = a4.h(r.M0, 0.0f, 1, null);
            String label = androidx.compose.ui.res.h.c(ResourceIds.orderDetailsCancelOrderLabel, composer, 0);
            ButtonStyle2 buttonStyle2 = ButtonStyle2.Secondary;
            // Style and label are fixed, and the button gets the modifier built just above, so the
            // only caller input here is the click callback.
            SaltButtonKt.SaltButton(buttonStyle2, onClick, modifier, label, null, null, null, false, false, null, null, composer, 390, 0, 2032);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit OrderDetailsCancelOrderButton$lambda$1(Function0 onClick, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int updateFlags) {
        // The low bit is forced on the original changed value before w3.a, and defaults goes
        // through untouched.
        OrderDetailsCancelOrderButton(onClick, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
