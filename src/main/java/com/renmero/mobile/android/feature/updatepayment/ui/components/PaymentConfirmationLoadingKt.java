/*
 * Composable body for a payment confirmation loading view. It opens a restart group keyed
 * -1124207422 and works out a dirty mask for its one parameter. It then either runs the body or
 * calls N instead. The body wraps the modifier with a4.f, emits one layout node holding a measure
 * policy and that modifier, and calls z4.e inside it. At the end it registers a lambda so the
 * runtime can call the function again with the same arguments.
 */
package com.renmero.mobile.android.feature.updatepayment.ui.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.z;
import androidx.compose.material.z4;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PaymentConfirmationLoadingKt {
    /**
     * Restart entry. It calls PaymentConfirmationLoading again with the captured modifier and
     * defaults, after ORing 1 into changed through w3.a. The last int the runtime supplies is not
     * used.
     */
    public static Unit restartPaymentConfirmationLoading(r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int ignoredChanged) {
        PaymentConfirmationLoading(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void PaymentConfirmationLoading(r modifier, androidx.compose.runtime.r composer, int changed,
            int defaults) {
        androidx.compose.runtime.r restartComposer = composer.h(-1124207422);
        // Bit 1 of defaults marks the modifier as omitted. In that case its dirty slot is forced
        // to 6, so W is never called on it, and r.M0 replaces it below.
        int modifierDefaulted = defaults & 1;
        int dirty;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Example: with changed = 0, a true W(modifier) gives dirty 4 and a false one gives 2.
            // Only dirty 2 makes dirty & 3 equal 2, which passes false below. A changed value with
            // its lowest bit set gives 3 and passes true.
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefaulted != 0) {
                modifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1124207422, dirty, -1,
                        "com.renmero.mobile.android.feature.updatepayment.ui.components.PaymentConfirmationLoading (PaymentConfirmationLoading.kt:14)");
            }
            r fillModifier = a4.f(modifier, 0.0F, 1, null);
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(androidx.compose.ui.c.a_5.e(), false);
            // Long.hashCode folds the 64-bit value into an int by XORing its upper and lower
            // halves.
            int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(restartComposer, fillModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            // Emit the layout node that hosts the indicator
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(constructor);
            } else {
                restartComposer.u();
            }
            // The node's properties are written in this order: measure policy, local map, key
            // hash, the j() step, then the materialized modifier.
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            z boxScope = z.a;
            z4.e(null, 0L, 0.0F, 0L, 0, restartComposer, 0, 31);
            restartComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // modifier may be reassigned above, so the lambda needs this effectively final copy.
            // Because defaults is passed along too, a restart with the default bit set swaps in
            // r.M0 again.
            r finalModifier = modifier;
            scope.a((given0, given1) -> restartPaymentConfirmationLoading(finalModifier, changed, defaults, given0, given1));
        }
    }
}
