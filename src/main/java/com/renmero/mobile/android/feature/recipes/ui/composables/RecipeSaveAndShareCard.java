/*
 * Draws a row of two secondary-style buttons, one to save a recipe and one to share it, and
 * reports presses through the two callbacks. The flag z picks the save button's label, optional
 * description and icon, while the share button's text and icon never change. The caller's changed
 * flags are extended with one two-bit slot per parameter, and drawing is skipped when every slot
 * shows no change. Whichever branch runs, a restart lambda is then registered that calls the
 * method again with the same arguments.
 */
package com.renmero.mobile.android.feature.recipes.ui.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.DrawableResources;
import com.renmero.mobile.android.core.StringResources;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class RecipeSaveAndShareCard {

    /**
     * Parameters after the callbacks are the runtime handle rVar2, the changed flags i, and a
     * defaults mask i2 whose bit 0 means the modifier was omitted.
     */
    public static final void recipeSaveAndShareCard(r rVar, final boolean z, final Function0 function0, final Function0 function02, androidx.compose.runtime.r rVar2, final int i, final int i2) {
        int i4 = i;
        // getClass() on a null reference throws NullPointerException, so a null callback fails
        // before anything is drawn.
        function0.getClass();
        function02.getClass();
        androidx.compose.runtime.r rVarH = rVar2.h(-2132025873);
        // When bit 0 of i2 is set, the modifier slot is forced to 6 and modifier is replaced by
        // r.M0 inside the draw branch, so whatever rVar the caller passed is ignored.
        int i3 = i2 & 1;
        r modifier;
        if (i3 != 0) {
            i4 = i | 6;
            modifier = rVar;
        } else if ((i & 6) == 0) {
            modifier = rVar;
            i4 = (rVarH.W(rVar) ? 4 : 2) | i;
        } else {
            modifier = rVar;
        }
        // Each parameter owns a two-bit slot: z at mask 48 (16 or 32), function0 at 384 (128 or
        // 256), and function02 at 3072 (1024 or 2048). A slot the caller already filled is kept as
        // it is.
        if ((i & 48) == 0) {
            i4 |= rVarH.a(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i4 |= rVarH.G(function0) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i4 |= rVarH.G(function02) ? 2048 : 1024;
        }
        // 1171 is 1024+128+16+2+1, and 1170 drops the 1. The test is false only when all four
        // slots hold their lower value (2, 16, 128, 1024) and bit 0 is clear, in which case the
        // else branch runs.
        if (rVarH.r((i4 & 1171) != 1170, i4 & 1)) {
            if (i3 != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(-2132025873, i4, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeSaveAndShareCard (RecipesSaveAndShareCard.kt:30)");
            }
            r rVarH2 = a4.h(e2.a(modifier, g2.Max), 0.0F, 1, null);
            // Row holding the save and share buttons side by side
            z0 z0Var = t3.b(k.a.r(SaltTheme.INSTANCE.getSpacing(rVarH, 6).getMedium()), androidx.compose.ui.c.a_5.i(), rVarH, 48);
            int iHashCode = Long.hashCode(m.b(rVarH, 0));
            f0 f0Var = rVarH.t();
            r rVarRow = androidx.compose.ui.m.h(rVarH, rVarH2);
            androidx.compose.ui.node.t.a aVar = androidx.compose.ui.node.t.P0;
            Function0 function = aVar.k();
            if (rVarH.k() == null) {
                m.d();
            }
            rVarH.J();
            if (rVarH.f()) {
                rVarH.M(function);
            } else {
                rVarH.u();
            }
            androidx.compose.runtime.r current = b6.c(rVarH);
            b6.g(current, z0Var, aVar.m());
            b6.g(current, f0Var, aVar.o());
            b6.g(current, iHashCode, aVar.l());
            b6.f(current, aVar.j());
            b6.g(current, rVarRow, aVar.n());
            x3 x3Var = x3.a_5;
            // All four strings are resolved on every draw, even though z means only two of the
            // first three are used.
            String string = androidx.compose.ui.res.h.c(StringResources.recipeSavedDescription, rVarH, 0);
            String string2 = androidx.compose.ui.res.h.c(StringResources.recipeSaved, rVarH, 0);
            String string3 = androidx.compose.ui.res.h.c(StringResources.saveRecipe, rVarH, 0);
            String string4 = androidx.compose.ui.res.h.c(StringResources.share, rVarH, 0);
            r.a aVar2 = r.M0;
            r rVarA = v6.a(androidx.compose.foundation.layout.w3.c(x3Var, a4.d(aVar2, 0.0F, 1, null), 1.0F, false, 2, null), "save-recipe");
            // With z true, the button shows recipeSaved along with recipeSavedDescription. With z
            // false, it shows saveRecipe and passes null for the description.
            String string5 = !z ? null : string;
            String string6 = !z ? string3 : string2;
            ButtonStyle2 buttonStyle2 = ButtonStyle2.Secondary;
            // The icon follows z in the same way: savedIcon when true, saveIcon when false.
            d dVarC = androidx.compose.ui.res.d.c(z ? DrawableResources.savedIcon : DrawableResources.saveIcon, rVarH, 0);
            int i6 = d.g_3;
            // The changed value puts 6 in the first slot and shifts function0's 128/256 down by 3
            // to 16/32, the second slot, which matches function0's second position. The defaults
            // mask 1504 is 1024+256+128+64+32, marking the sixth to ninth and eleventh arguments,
            // the null and false placeholders.
            SaltButtonKt.SaltButton(buttonStyle2, function0, rVarA, string6, string5, null, null, false, false, dVarC, null, rVarH, i4 >> 3 & 0x70 | 6 | i6 << 27, 0, 1504);
            // Shifting by 6 moves function02's 1024/2048 to 16/32 for the second slot. Here 1520
            // adds 16 to 1504, which also marks the fifth argument, since the share button passes
            // null where the save button may pass a description.
            SaltButtonKt.SaltButton(buttonStyle2, function02, v6.a(androidx.compose.foundation.layout.w3.c(x3Var, a4.d(aVar2, 0.0F, 1, null), 1.0F, false, 2, null), "share-recipe"), string4, null, null, null, false, false, androidx.compose.ui.res.d.c(DrawableResources.shareIcon, rVarH, 0), null, rVarH, i4 >> 6 & 0x70 | 6 | i6 << 27, 0, 1520);
            rVarH.x();
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        // The restart lambda is registered only when l() returns non-null. It captures modifier
        // after the default was applied, and it passes i | 1 and the original i2 rather than the
        // extended i4.
        s4 s4VarL = rVarH.l();
        if (s4VarL != null) {
            final r rVar4 = modifier;
            s4VarL.a(new Function2() {
                public final void restart(androidx.compose.runtime.r rVar3, int i7) {
                    RecipeSaveAndShareCard.recipeSaveAndShareCard(rVar4, z, function0, function02, rVar3, w3.a(i | 1), i2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    restart((androidx.compose.runtime.r) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
