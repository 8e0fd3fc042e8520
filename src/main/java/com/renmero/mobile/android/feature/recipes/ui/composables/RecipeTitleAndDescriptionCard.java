/*
 * Shows a recipe's title and description area by delegating to recipeExpandableDescriptionBox. It
 * passes str, str4 and i straight through, together with two formatted detail lines built from
 * str2 and str3. The changed flags are first extended with a two-bit slot per parameter, and then
 * the method either draws or skips; in both cases a restart lambda that repeats the call is
 * registered afterwards. The two detail lines are wrapped in a Function3 built by p.d and handed
 * to the box as an argument, so str2 and str3 reach the box only through that lambda.
 */
package com.renmero.mobile.android.feature.recipes.ui.composables;

import androidx.compose.animation.core.m;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.z0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.StringResources;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class RecipeTitleAndDescriptionCard {

    /**
     * i2 carries the caller's changed flags and i3 the defaults mask, where bit 0 means the
     * modifier was omitted.
     */
    public static final void recipeTitleAndDescriptionCard(androidx.compose.ui.r rVar, final String str, final String str2, final String str3, final String str4, final int i, r rVar2, final int i2, final int i3) {
        int i5 = i2;
        // Each string is dereferenced through getClass(), so a null string throws
        // NullPointerException at once; the int i needs no such check.
        str.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
        r rVarH = rVar2.h(-2014518533);
        int i4 = i3 & 1;
        androidx.compose.ui.r modifier;
        // With bit 0 of i3 set, the modifier slot becomes 6 and modifier is later swapped for
        // androidx.compose.ui.r.M0 in the draw branch.
        if (i4 != 0) {
            i5 = i2 | 6;
            modifier = rVar;
        } else if ((i2 & 6) == 0) {
            modifier = rVar;
            i5 = (rVarH.W(rVar) ? 4 : 2) | i2;
        } else {
            modifier = rVar;
        }
        // Slot masks continue in steps of three bits: str 48, str2 384, str3 3072, str4 24576, i
        // 196608. Each slot takes its higher value when W or c returns true, and a slot the caller
        // already filled is left as it is.
        if ((i2 & 48) == 0) {
            i5 |= rVarH.W(str) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i5 |= rVarH.W(str2) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i5 |= rVarH.W(str3) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            i5 |= rVarH.W(str4) ? 16384 : 8192;
        }
        if ((i2 & 196608) == 0) {
            i5 |= rVarH.c(i) ? 131072 : 65536;
        }
        // 74899 is 65536+8192+1024+128+16+2+1. The test fails only when all six slots hold their
        // lower value and bit 0 is clear, so drawing is skipped in exactly that case.
        if (rVarH.r((i5 & 74899) != 74898, i5 & 1)) {
            if (i4 != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-2014518533, i5, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeTitleAndDescriptionCard (RecipeTitleAndDescriptionCard.kt:29)");
            }
            // rVarA starts from modifier, so the caller's settings come first. m.l mask 7 leaves
            // all three of its arguments to defaults, l.b mask 2 leaves its null second argument
            // unset, and a4.h mask 1 leaves 0.0F to the default.
            androidx.compose.ui.r rVarA = v6.a(a4.h(androidx.compose.animation.l.b(modifier, m.l(0.0F, 0.0F, null, 7, null), null, 2, null), 0.0F, 1, null), "recipe-details-description");
            // rVarC starts from a fresh androidx.compose.ui.r.M0 rather than from modifier. e3.q
            // mask 13 applies only the large spacing in the second float position, and z0.c mask 3
            // leaves both false and null to defaults.
            androidx.compose.ui.r rVarC = z0.c(e3.q(androidx.compose.ui.r.M0, 0.0F, SaltTheme.INSTANCE.getSpacing(rVarH, 6).getLarge(), 0.0F, 0.0F, 13, null), false, null, 3, null);
            // The lambda is created with key -1173477426 and true, and it receives rVarH with
            // flags 54.
            androidx.compose.runtime.internal.f fVarD = p.d(-1173477426, true, new Function3() {
                public final void content(androidx.compose.foundation.layout.j0 j0Var, r rVar4, int i7) {
                    j0Var.getClass();
                    // Mask 17 combines bit 0 with the value 16. The first argument is false only
                    // when i7 & 17 equals 16 exactly: for example, i7 = 16 skips, while i7 = 0 or
                    // 17 draws.
                    if (rVar4.r((i7 & 17) != 16, i7 & 1)) {
                        if (t.j()) {
                            t.m(-1173477426, i7, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeTitleAndDescriptionCard.<anonymous> (RecipeTitleAndDescriptionCard.kt:39)");
                        }
                        androidx.compose.ui.r.a aVar = androidx.compose.ui.r.M0;
                        SaltTheme saltTheme = SaltTheme.INSTANCE;
                        androidx.compose.ui.r rVarFirst = z0.c(e3.q(aVar, 0.0F, saltTheme.getSpacing(rVar4, 6).getSmall(), 0.0F, 0.0F, 13, null), false, null, 3, null);
                        // str2 is the only format argument for recipeInfoPrimaryFormat. The
                        // defaults mask 131068 is 0x1FFFC, which marks the third to seventeenth
                        // arguments, so only the text, rVarFirst and the detail typography are
                        // supplied.
                        sd.h(androidx.compose.ui.res.h.d(StringResources.recipeInfoPrimaryFormat, new Object[]{str2}, rVar4, 0), rVarFirst, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(rVar4, 6).getDetail(), rVar4, 0, 0, 131068);
                        androidx.compose.ui.r rVarSecond = z0.c(e3.q(aVar, 0.0F, saltTheme.getSpacing(rVar4, 6).getSmall(), 0.0F, 0.0F, 13, null), false, null, 3, null);
                        // This has the same shape as the line above, using str3 with
                        // recipeInfoSecondaryFormat. Each line builds its own small-spacing
                        // modifier instead of sharing rVarFirst.
                        sd.h(androidx.compose.ui.res.h.d(StringResources.recipeInfoSecondaryFormat, new Object[]{str3}, rVar4, 0), rVarSecond, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(rVar4, 6).getDetail(), rVar4, 0, 0, 131068);
                        if (t.j()) {
                            t.l();
                        }
                    } else {
                        rVar4.N();
                    }
                }

                // Unpacks the three untyped arguments; obj must be a j0 and obj3 a Number,
                // otherwise a ClassCastException is thrown.
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    content((androidx.compose.foundation.layout.j0) obj, (r) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, rVarH, 54);
            int i6 = i5 >> 9;
            // i6 = i5 >> 9 moves str4's 8192/16384 to 16/32 and i's 65536/131072 to 128/256, the
            // second and third slots, which matches str4 and i in those positions. i5 >> 3 & 0xe
            // moves str's 16/32 to 2/4 for the first slot, and 0x30000 fills the sixth slot, which
            // belongs to fVarD.
            RecipeExpandableDescriptionBoxKt.recipeExpandableDescriptionBox(str, str4, i, rVarA, rVarC, fVarD, rVarH, i5 >> 3 & 0xe | 0x30000 | i6 & 0x70 | i6 & 0x380, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        // The restart runs only if l() returns non-null. It repeats the call with the resolved
        // modifier, all five values, the flags i2 | 1, and the unchanged defaults mask i3.
        s4 s4VarL = rVarH.l();
        if (s4VarL != null) {
            final androidx.compose.ui.r rVar4 = modifier;
            s4VarL.a(new Function2() {
                public final void restart(r rVar5, int i7) {
                    RecipeTitleAndDescriptionCard.recipeTitleAndDescriptionCard(rVar4, str, str2, str3, str4, i, rVar5, w3.a(i2 | 1), i3);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    restart((r) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
