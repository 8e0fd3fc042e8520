/*
 * Draws the alcohol-for-sale image as a composable. renderContent loads DrawableIds.alcoholForSale
 * through d.c, pairs it with a modifier built from the string "AlcoholForSale" by v6.a, and passes
 * both to s1.c. When rVarH.l() returns a non-null s4, it registers restartRenderContent, which
 * calls renderContent again with the flags from the first call.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import androidx.compose.foundation.s1;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.d;

import com.renmero.mobile.android.core.DrawableIds;

import kotlin.Unit;

public abstract class AlcoholForSaleSection {
    // Restarts the composable when its scope is recomposed.
    public static Unit restartRenderContent(int changed, r composer, int force) {
        // The force argument is ignored. Only the captured flags go on, with their lowest bit set
        // and passed through w3.a. For example, changed 0 becomes w3.a(1).
        renderContent(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void renderContent(r rVar, int i) {
        r rVarH = rVar.h(1101085778);
        // Both arguments to r come from i: whether it is non-zero, and its low bit. If r returns
        // false, the image is not drawn and only N is called.
        if (rVarH.r(i != 0, i & 1)) {
            if (t.j()) {
                t.m(1101085778, i, -1, "com.renmero.mobile.android.feature.checkout.ui.summary.IncludeAlcoholForSale (IncludeAlcoholForSale.kt:13)");
            }
            androidx.compose.ui.r modifier = v6.a(androidx.compose.ui.r.M0, "AlcoholForSale");
            s1.c(d.c(DrawableIds.alcoholForSale, rVarH, 0), null, modifier, null, androidx.compose.ui.layout.k.a_5.e(), 0.0f, null, rVarH,
                    androidx.compose.ui.graphics.painter.d.g_3 | 0x61b0, 104);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        s4 s4VarO = rVarH.l();
        if (s4VarO != null) {
            // The lambda captures i, so every later call rebuilds from the same flags as this one.
            s4VarO.a((nextComposer, force) -> restartRenderContent(i, nextComposer, force));
        }
    }
}
