/*
 * Draws a SaltButton in ButtonStyle2.Primary, labelled with ResourceIds.confirmButtonText, that
 * runs function0 on click. Its modifier is built by e3.o from the theme content padding and then
 * passed through a4.h. After the draw, or after rVarH.N when skipped, ConfirmButton registers a
 * lambda on the non-null result of rVarH.l(). That lambda calls updateConfirmButton, which calls
 * ConfirmButton again with w3.a(i | 1).
 */
package com.renmero.mobile.android.feature.basket.ui.split.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ConfirmButtonKt {

    // Re-runs the button on recomposition with the caller's change flags.
    public static Unit updateConfirmButton(Function0 function0, int i, r rVar, int i1) {
        ConfirmButton(function0, rVar, w3.a(i | 1));
        return Unit.INSTANCE;
    }

    public static final void ConfirmButton(final Function0 function0, r rVar, final int i) {
        r rVarH = rVar.h(1406382092);
        int vi = i;
        // If bits 1 and 2 of i are both clear, flags for function0 are computed here: 4 if
        // rVarH.G(function0) is true, otherwise 2. For example, i = 0 with G true gives vi = 4,
        // and 4 & 3 != 2.
        if ((i & 6) == 0) {
            vi |= rVarH.G(function0) ? 4 : 2;
        }
        if (rVarH.r((vi & 3) != 2, vi & 1)) {
            if (t.j()) {
                t.m(1406382092, vi, -1, "com.renmero.mobile.android.feature.basket.ui.split.components.ConfirmButton (ConfirmButton.kt:15)");
            }
            String strC = h.c(ResourceIds.confirmButtonText, rVarH, 0);
            androidx.compose.ui.r rVarO = e3.o(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(rVarH, 6).getContentPadding(), 0.0f, 2, null);
            // vi << 3 & 112 evaluates as ((vi << 3) & 112) | 6, which moves bits 1–3 of vi up to
            // bits 4–6. With vi = 4 the result is 32 | 6 = 38.
            SaltButtonKt.SaltButton(ButtonStyle2.Primary, function0, a4.h(rVarO, 0.0f, 1, null), strC, null, null, null, false, false, null, null, rVarH, vi << 3 & 112 | 6, 0, 2032);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        // The lambda captures the incoming i rather than vi, so each re-run computes its flags
        // afresh.
        s4 s4VarN = rVarH.l();
        if (s4VarN != null) {
            s4VarN.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ConfirmButtonKt.updateConfirmButton(function0, i, (r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }
}
