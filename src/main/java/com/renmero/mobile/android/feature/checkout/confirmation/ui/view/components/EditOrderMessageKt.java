/*
 * Shows the edit-order message on the checkout confirmation screen. The
 * ResourceIds.editOrderMessage string is formatted with the deadline, passed through
 * SpannedTextConverter.parseHtmlWithDefaults, and drawn in the theme's body style with the tag
 * edit_order_message. editOrderMessage does the work and then registers restartEditOrderMessage
 * through the scope returned by composer.l(), so a rerun repeats the call with the captured
 * deadline and changed flags.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components;

import androidx.compose.material3.sd;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.compatibility.SpannedTextConverter;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class EditOrderMessageKt {
    // Runs the composable again with the same arguments when its scope is recomposed.
    public static Unit restartEditOrderMessage(String deadline, int changed, r composer, int force) {
        // OR-ing in 1 means a rerun never sees the low two bits as 2. With changed 0, dirty
        // becomes 3 or 5, so the body check passes.
        editOrderMessage(deadline, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void editOrderMessage(final String deadline, r parentComposer, final int changed) {
        int dirty;
        r composer = parentComposer.h(1618312160);
        // Mark the argument as changed unless the caller already knows its state.
        if ((changed & 6) == 0) {
            dirty = (composer.W(deadline) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body runs unless the argument's bits equal 2 with bit 1 clear. For example, a caller
        // passing changed 6 gives dirty 6, and 6 & 3 is 2, so the first argument to composer.r is
        // false and the else branch calls composer.N() instead.
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(1618312160, dirty, -1, "com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components.EditOrderMessage (EditOrder.kt:50)");
            }
            sd.i(SpannedTextConverter.parseHtmlWithDefaults(h.d(ResourceIds.editOrderMessage, new Object[]{deadline}, composer, 0), null, 1, null), v6.a(androidx.compose.ui.r.M0, "edit_order_message"), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 48, 0, 262140);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartEditOrderMessage(deadline, changed, nextComposer, force));
        }
    }
}
