/*
 * Provides three preview lambdas for recipe collection card placeholders. Each is a static field
 * wrapped once by p.b with its own integer key. collectionCardSkeletonBoxPreview calls
 * RecipeCollectionCardSkeletonKt.cardSkeleton with the theme's large spacing, and
 * collectionCardSkeletonPreview calls gridSkeleton. collectionCardSkeletonRowPreview builds a card
 * itself: an image skeleton whose size comes from the shared cardHeight constant, then a block
 * holding one title-typography bar and one caption-typography bar. Every lambda skips drawing when
 * its changed-flag guard fails, and only the row preview has a getter.
 */
package com.renmero.mobile.android.feature.recipes.ui.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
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
 * INSTANCE exists so callers can reach getCollectionCardSkeletonRowPreview; the three lambdas
 * themselves are static and shared.
 */
public final class RecipeCollectionCardSkeletonSingletons {

    public static final RecipeCollectionCardSkeletonSingletons INSTANCE = new RecipeCollectionCardSkeletonSingletons();
    public static Function2 collectionCardSkeletonBoxPreview = p.b(-58072976, false, new Function2() {
        public final void content(r rVar, int changed) {
            // This guard blocks drawing only for a changed value whose two low bits are exactly 2.
            // For example, changed = 6 also skips, since 6 & 3 is 2.
            if (rVar.r((changed & 3) != 2, changed & 1)) {
                if (t.j()) {
                    t.m(-58072976, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.ComposableSingletons$RecipeCollectionCardSkeletonKt.lambda$-58072976.<anonymous> (RecipeCollectionCardSkeleton.kt:121)");
                }
                // Unlike the recipe card box preview, no fixed 200.0F value is applied. The chain
                // only adds large spacing before cardSkeleton, and the final 0 marks no argument
                // as defaulted.
                RecipeCollectionCardSkeletonKt.cardSkeleton(e3.m(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(rVar, 6).getLarge()), rVar, 0, 0);
                if (t.j()) {
                    t.l();
                }
            } else {
                rVar.N();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            content((r) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    });
    /**
     * Read through its public static field, since this class has no getter for it.
     */
    public static Function2 collectionCardSkeletonPreview = p.b(611400742, false, new Function2() {
        public final void content(r rVar, int i) {
            if (rVar.r((i & 3) != 2, i & 1)) {
                if (t.j()) {
                    t.m(611400742, i, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.ComposableSingletons$RecipeCollectionCardSkeletonKt.lambda$611400742.<anonymous> (RecipeCollectionCardSkeleton.kt:127)");
                }
                // The last argument, 2, sets bit 1 of the defaults mask, which marks the null
                // second argument as unset. The 6 fills the changed slot of the first argument,
                // the literal 2, following the same slot layout that recipeSaveAndShareCard uses
                // for its modifier.
                RecipeCollectionCardSkeletonKt.gridSkeleton(2, null, rVar, 6, 2);
                if (t.j()) {
                    t.l();
                }
            } else {
                rVar.N();
            }
        }

        // obj2 must be a Number; any other type throws ClassCastException before content runs.
        @Override
        public Object invoke(Object obj, Object obj2) {
            content((r) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    });
    public static Function2 collectionCardSkeletonRowPreview = p.b(-1502157026, false, new Function2() {
        public final void content(r rVar, int changed) {
            if (rVar.r((changed & 3) != 2, changed & 1)) {
                if (t.j()) {
                    t.m(-1502157026, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.ComposableSingletons$RecipeCollectionCardSkeletonKt.lambda$-1502157026.<anonymous> (RecipeCollectionCardSkeleton.kt:37)");
                }
                androidx.compose.ui.r.a aVar = androidx.compose.ui.r.M0;
                // The outer block here gets rVarH, built from aVar with mask 1 so that its 0.0F is
                // left to the callee default. By contrast, the recipe card preview gives its outer
                // block the bare aVar.
                androidx.compose.ui.r rVarH = a4.h(aVar, 0.0F, 1, null);
                k arrangement = k.a;
                k.n nVarK = arrangement.k();
                androidx.compose.ui.c.a aVar2 = androidx.compose.ui.c.a_5;
                // Outer column: image placeholder above the text row
                z0 z0Var = g0.a(nVarK, aVar2.k(), rVar, 0);
                int iHashCode = Long.hashCode(m.b(rVar, 0));
                f0 f0Var = rVar.t();
                androidx.compose.ui.r rVarColumn = androidx.compose.ui.m.h(rVar, rVarH);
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
                // The image size comes from RecipeCollectionCardSkeletonKt.cardHeight, so this
                // preview follows whatever value that constant holds. a4.i applies it first, and
                // a4.h with mask 1 wraps the result.
                SaltImageSkeleton.SaltImageSkeletonContent(a4.h(a4.i(aVar, RecipeCollectionCardSkeletonKt.cardHeight), 0.0F, 1, null), rVar, 6, 0);
                androidx.compose.ui.r rVarH2 = a4.h(aVar, 0.0F, 1, null);
                SaltTheme saltTheme = SaltTheme.INSTANCE;
                // The variable named vertical holds the medium spacing. e3.n receives the large
                // spacing in the argument before it, so the two spacing values differ: for
                // example, changing only the large spacing leaves vertical untouched.
                float vertical = saltTheme.getSpacing(rVar, 6).getMedium();
                androidx.compose.ui.r rVar2M = e3.n(rVarH2, saltTheme.getSpacing(rVar, 6).getLarge(), vertical);
                androidx.compose.ui.c.c_2 c_2Var = aVar2.i();
                // This block uses t3.b with flags 48 and aVar2.i(), while the outer and text
                // blocks use g0.a with 0 and aVar2.k().
                z0 z0Var2 = t3.b(arrangement.j(), c_2Var, rVar, 48);
                int iHashCode2 = Long.hashCode(m.b(rVar, 0));
                f0 f02 = rVar.t();
                androidx.compose.ui.r rVarRow = androidx.compose.ui.m.h(rVar, rVar2M);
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
                b6.g(current2, rVarRow, aVar3.n());
                // Text column taking the remaining row width
                androidx.compose.ui.r rVarC = w3.c(x3.a_5, aVar, 1.0F, false, 2, null);
                z0 z0Var3 = g0.a(arrangement.k(), aVar2.k(), rVar, 0);
                int iHashCode3 = Long.hashCode(m.b(rVar, 0));
                f0 f03 = rVar.t();
                androidx.compose.ui.r rVarText = androidx.compose.ui.m.h(rVar, rVarC);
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
                b6.g(current3, rVarText, aVar3.n());
                // The title-typography bar uses the fraction 0.7F. The caption bar below uses 0.4F
                // and is offset by the small spacing.
                SaltTypographySkeleton.SaltTypographySkeletonContent(a4.g(aVar, 0.7F), saltTheme.getTypography(rVar, 6).getTitle(), rVar, 6, 0);
                // Mask 13 is binary 1101, so e3.q leaves its first, third and fourth floats to
                // their defaults and applies only the small spacing in the second position. This
                // call passes 0 as changed flags, where the title bar passes 6.
                SaltTypographySkeleton.SaltTypographySkeletonContent(a4.g(e3.q(aVar, 0.0F, saltTheme.getSpacing(rVar, 6).getSmall(), 0.0F, 0.0F, 13, null), 0.4F), saltTheme.getTypography(rVar, 6).getCaption(), rVar, 0, 0);
                // Three x() calls follow the caption bar, matching the three J() calls for the
                // outer, second and text blocks. A new nested block needs one more of each.
                rVar.x();
                rVar.x();
                rVar.x();
                if (t.j()) {
                    t.l();
                }
            } else {
                // Taken when the guard fails; neither image nor text bars are produced on that
                // pass.
                rVar.N();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            content((r) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    });

    /**
     * Returns the shared static lambda rather than a new one, so repeated calls yield the same
     * instance.
     */
    public final Function2 getCollectionCardSkeletonRowPreview() {
        return collectionCardSkeletonRowPreview;
    }
}
