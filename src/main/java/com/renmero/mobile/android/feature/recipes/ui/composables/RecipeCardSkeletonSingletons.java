/*
 * Builds two preview lambdas for the recipe card loading placeholder. Each is a static field
 * created once when the class loads and wrapped by p.b with a fixed integer key and false.
 * cardSkeletonBoxPreview hands a modifier built from the theme's large spacing and the value
 * 200.0F to RecipeCardSkeletonKt.recipeCardSkeleton. cardSkeletonPreview lays the placeholder out
 * itself: an image skeleton first, then a block sized with the theme's medium spacing that holds
 * two body-text skeleton bars and two recipeCardInfoSkeletonDefault entries. Both lambdas draw
 * only when their changed-flag guard passes and otherwise fall through to their else branch.
 */
package com.renmero.mobile.android.feature.recipes.ui.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.salt.components.skeleton.SaltImageSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Has no instance state: INSTANCE gives callers an object to call getCardSkeletonPreview on, while
 * both lambdas are static fields shared by every caller.
 */
public final class RecipeCardSkeletonSingletons {

    public static final RecipeCardSkeletonSingletons INSTANCE = new RecipeCardSkeletonSingletons();
    /**
     * Only cardSkeletonPreview has a getter, so this lambda is reached through its public static
     * field. The key -682471696 given to p.b is the same number that appears in the t.m call
     * inside.
     */
    public static Function2 cardSkeletonBoxPreview = p.b(-682471696, false, new Function2() {
        public final void content(r rVar, int changed) {
            // The first argument is false only when the two low bits of changed are exactly binary
            // 10. For example, changed = 2 gives false, while 0, 1 or 3 give true. When the call
            // returns false, the else branch at the bottom runs and nothing is drawn.
            if (rVar.r((changed & 3) != 2, changed & 1)) {
                if (t.j()) {
                    t.m(-682471696, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.ComposableSingletons$RecipeCardSkeletonKt.lambda$-682471696.<anonymous> (RecipeCardSkeleton.kt:77)");
                }
                // The final 0 marks no argument of recipeCardSkeleton as defaulted. The chain
                // starts from androidx.compose.ui.r.M0, applies the large theme spacing, and then
                // applies 200.0F.
                RecipeCardSkeletonKt.recipeCardSkeleton(a4.v(e3.m(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(rVar, 6).getLarge()), androidx.compose.ui.unit.h.g(200.0F)), rVar, 0, 0);
                if (t.j()) {
                    t.l();
                }
            } else {
                rVar.N();
            }
        }

        // Callers reach content through this untyped entry point. obj2 is cast through Number, so
        // any boxed numeric type is accepted, and a non-Number throws ClassCastException. The
        // result is always Unit.INSTANCE.
        @Override
        public Object invoke(Object obj, Object obj2) {
            content((r) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    });
    public static Function2 cardSkeletonPreview = p.b(-826067174, false, new Function2() {
        public final void content(r rVar, int changed) {
            if (rVar.r((changed & 3) != 2, changed & 1)) {
                if (t.j()) {
                    t.m(-826067174, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.ComposableSingletons$RecipeCardSkeletonKt.lambda$-826067174.<anonymous> (RecipeCardSkeleton.kt:30)");
                }
                // aVar, arrangement and aVar2 are read once here and reused by every nested block
                // below, so each block starts from the same base values.
                androidx.compose.ui.r.a aVar = androidx.compose.ui.r.M0;
                k arrangement = k.a;
                k.n nVarK = arrangement.k();
                androidx.compose.ui.c.a aVar2 = androidx.compose.ui.c.a_5;
                // Outer column: image placeholder followed by the padded text area
                z0 z0Var = g0.a(nVarK, aVar2.k(), rVar, 0);
                int iHashCode = Long.hashCode(m.b(rVar, 0));
                f0 f0Var = rVar.t();
                androidx.compose.ui.r rVarColumn = androidx.compose.ui.m.h(rVar, aVar);
                androidx.compose.ui.node.t.a aVar3 = androidx.compose.ui.node.t.P0;
                Function0 function = aVar3.k();
                if (rVar.k() == null) {
                    m.d();
                }
                rVar.J();
                if (rVar.f()) {
                    rVar.M(function);
                } else {
                    rVar.u();
                }
                r current = b6.c(rVar);
                b6.g(current, z0Var, aVar3.m());
                b6.g(current, f0Var, aVar3.o());
                b6.g(current, iHashCode, aVar3.l());
                b6.f(current, aVar3.j());
                b6.g(current, rVarColumn, aVar3.n());
                k0 k0Var = k0.a_5;
                // The image skeleton is the first child of the outer block and comes before the
                // padded text block. In its chain, a4.h gets mask 1, which leaves its 0.0F to the
                // callee's default. The outer call passes 1.0F with mask 2, which marks only the
                // false argument as defaulted.
                SaltImageSkeleton.SaltImageSkeletonContent(androidx.compose.foundation.layout.m.b(a4.h(aVar, 0.0F, 1, null), 1.0F, false, 2, null), rVar, 6, 0);
                SaltTheme saltTheme = SaltTheme.INSTANCE;
                // The medium theme spacing is read twice: here for rVar2M, and again just below
                // for arrangement.r. A change to the theme's medium value therefore moves both.
                androidx.compose.ui.r rVar2M = e3.m(aVar, saltTheme.getSpacing(rVar, 6).getMedium());
                z0 z0Var2 = g0.a(arrangement.r(saltTheme.getSpacing(rVar, 6).getMedium()), aVar2.k(), rVar, 0);
                int iHashCode2 = Long.hashCode(m.b(rVar, 0));
                f0 f02 = rVar.t();
                androidx.compose.ui.r rVarPadded = androidx.compose.ui.m.h(rVar, rVar2M);
                Function0 function2 = aVar3.k();
                if (rVar.k() == null) {
                    m.d();
                }
                rVar.J();
                if (rVar.f()) {
                    rVar.M(function2);
                } else {
                    rVar.u();
                }
                r current2 = b6.c(rVar);
                b6.g(current2, z0Var2, aVar3.m());
                b6.g(current2, f02, aVar3.o());
                b6.g(current2, iHashCode2, aVar3.l());
                b6.f(current2, aVar3.j());
                b6.g(current2, rVarPadded, aVar3.n());
                // Title lines
                z0 z0Var3 = g0.a(arrangement.k(), aVar2.k(), rVar, 0);
                int iHashCode3 = Long.hashCode(m.b(rVar, 0));
                f0 f03 = rVar.t();
                androidx.compose.ui.r rVarTitle = androidx.compose.ui.m.h(rVar, aVar);
                Function0 function3 = aVar3.k();
                if (rVar.k() == null) {
                    m.d();
                }
                rVar.J();
                if (rVar.f()) {
                    rVar.M(function3);
                } else {
                    rVar.u();
                }
                r current3 = b6.c(rVar);
                b6.g(current3, z0Var3, aVar3.m());
                b6.g(current3, f03, aVar3.o());
                b6.g(current3, iHashCode3, aVar3.l());
                b6.f(current3, aVar3.j());
                b6.g(current3, rVarTitle, aVar3.n());
                // Two body-typography bars stand in for the title. The first uses a4.h with mask 1
                // (its 0.0F is left to the default), and the second uses a4.g with 0.6F, so the
                // two bars come from different modifiers.
                SaltTypographySkeleton.SaltTypographySkeletonContent(a4.h(aVar, 0.0F, 1, null), saltTheme.getTypography(rVar, 6).getBody(), rVar, 6, 0);
                SaltTypographySkeleton.SaltTypographySkeletonContent(a4.g(aVar, 0.6F), saltTheme.getTypography(rVar, 6).getBody(), rVar, 6, 0);
                // x() is called once here, after the title bars, and three more times after the
                // row. That makes four calls, matching the four J() calls above, so keep the
                // counts equal when adding or removing a block.
                rVar.x();
                // Row of info placeholders
                androidx.compose.ui.r rVarH = a4.h(aVar, 0.0F, 1, null);
                // This block is built by t3.b with flags 6 and aVar2.l(), whereas the three blocks
                // before it use g0.a with 0 and aVar2.k().
                z0 z0Var4 = t3.b(arrangement.h(), aVar2.l(), rVar, 6);
                int iHashCode4 = Long.hashCode(m.b(rVar, 0));
                f0 f04 = rVar.t();
                androidx.compose.ui.r rVarRow = androidx.compose.ui.m.h(rVar, rVarH);
                Function0 function4 = aVar3.k();
                if (rVar.k() == null) {
                    m.d();
                }
                rVar.J();
                if (rVar.f()) {
                    rVar.M(function4);
                } else {
                    rVar.u();
                }
                r current4 = b6.c(rVar);
                b6.g(current4, z0Var4, aVar3.m());
                b6.g(current4, f04, aVar3.o());
                b6.g(current4, iHashCode4, aVar3.l());
                b6.f(current4, aVar3.j());
                b6.g(current4, rVarRow, aVar3.n());
                x3 x3Var = x3.a_5;
                // recipeCardInfoSkeletonDefault is called twice with identical arguments, which
                // gives two identical placeholders in the row block. Change the number of calls to
                // change how many appear.
                RecipeCardSkeletonKt.recipeCardInfoSkeletonDefault(rVar, 0);
                RecipeCardSkeletonKt.recipeCardInfoSkeletonDefault(rVar, 0);
                rVar.x();
                rVar.x();
                rVar.x();
                if (t.j()) {
                    t.l();
                }
            } else {
                // This is reached when the guard at the top fails, and no skeleton is drawn on
                // that pass.
                rVar.N();
            }
        }

        // Same bridge as in the box preview: obj is cast to r, obj2 is unboxed through Number, and
        // Unit.INSTANCE is returned.
        @Override
        public Object invoke(Object obj, Object obj2) {
            content((r) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    });

    /**
     * Returns the static field itself, so every caller gets the same Function2 instance.
     */
    public final Function2 getCardSkeletonPreview() {
        return cardSkeletonPreview;
    }
}
