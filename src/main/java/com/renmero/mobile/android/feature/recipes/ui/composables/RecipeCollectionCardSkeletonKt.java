/*
 * Builds a loading placeholder for a grid of recipe collection cards. gridSkeleton works out how
 * many rows fit in the height it is given and emits that many rows through cardRowSkeleton. Each
 * row places a set number of shimmering cardSkeleton boxes side by side. The row count comes from
 * an estimated card height made of minCellHeight, theme spacings and the line heights of the title
 * and body text styles. Each drawing method follows the same order: fold argument state into a
 * flag word, run or skip the body, then register a lambda that calls the same method again with
 * the same arguments.
 */
package com.renmero.mobile.android.feature.recipes.ui.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d0;
import androidx.compose.foundation.layout.e0;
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
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.r;
import androidx.compose.ui.unit.d;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

/* compiled from: RecipeCollectionCardSkeleton.kt */
public abstract class RecipeCollectionCardSkeletonKt {
    /**
     * Image part of the estimated card height that gridSkeletonContent adds padding and two text
     * lines to; also readable through getMinCellHeight.
     */
    public static final float minCellHeight = h.g(144);
    /**
     * Height value handed to a4.x for every cardSkeleton box; it is separate from the estimate
     * used to count rows, so changing one does not move the other.
     */
    public static final float cardHeight = h.g(664);

    /**
     * i10 is the number of cards per row and is forwarded unchanged to every cardRowSkeleton call;
     * i11 carries per-argument flags, and bit 2 of i12 means rVar was omitted.
     */
    public static final void gridSkeleton(int i10, r rVar, androidx.compose.runtime.r rVar2, int i11, int i12) {
        androidx.compose.runtime.r rVarX = rVar2.h(-1873755895);
        int i13;
        // Bits 2 and 4 of i11 describe i10; when neither is set, 4 or 2 is filled in from
        // rVarX.c(i10) so the skip test below has a value for this argument.
        if ((i11 & 6) == 0) {
            i13 = (rVarX.c(i10) ? 4 : 2) | i11;
        } else {
            i13 = i11;
        }
        // When bit 2 of i12 is set, flag 48 is forced for rVar, and rVar is later replaced by r.M0
        // before use.
        int i14 = i12 & 2;
        if (i14 != 0) {
            i13 |= 48;
        } else if ((i11 & 48) == 0) {
            i13 |= rVarX.W(rVar) ? 32 : 16;
        }
        // 19 covers flags 16, 2 and 1, so the result equals 18 only when both arguments carry
        // their low flag (2 and 16) and bit 1 is clear; only then is the body skipped and
        // rVarX.N() run instead.
        if (rVarX.r((i13 & 19) != 18, i13 & 1)) {
            if (i14 != 0) {
                rVar = r.M0;
            }
            if (t.j()) {
                t.m(-1873755895, i13, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCollectionGridSkeleton (RecipeCollectionCardSkeleton.kt:77)");
            }
            // The content lambda is keyed 1886197983 and captures i10, so gridSkeletonContent sees
            // the same card count each time it runs.
            d0.d(a4.f(rVar, 0.0f, 1, null), null, false, p.d(1886197983, true, (kotlin.jvm.functions.Function3) (obj, obj2, obj3) -> gridSkeletonContent(i10, (e0) obj, (androidx.compose.runtime.r) obj2, (Integer) obj3), rVarX, 54), rVarX, 3072, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarX.N();
        }
        // When rVarX.l() returns non-null, a lambda is registered that calls gridSkeleton again
        // with the same i10 and i12, with bit 1 of i11 switched on through w3.a; rVar3 holds the
        // possibly defaulted modifier so the repeat call uses it.
        s4 s4VarZ = rVarX.l();
        if (s4VarZ != null) {
            final r rVar3 = rVar;
            s4VarZ.a((obj, obj2) -> gridSkeleton$lambda$2(i10, rVar3, i11, i12, obj, obj2));
        }
    }

    /**
     * Lays out a column of card rows sized by the BoxWithConstraints scope it receives; i10 is the
     * cards-per-row count captured from gridSkeleton.
     */
    public static Unit gridSkeletonContent(int i10, e0 BoxWithConstraints, androidx.compose.runtime.r rVar, int i11) {
        BoxWithConstraints.getClass();
        if ((i11 & 6) == 0) {
            i11 |= rVar.W(BoxWithConstraints) ? 4 : 2;
        }
        if (rVar.r((i11 & 19) != 18, i11 & 1)) {
            if (t.j()) {
                t.m(1886197983, i11, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCollectionGridSkeleton.<anonymous> (RecipeCollectionCardSkeleton.kt:80)");
            }
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // spacing4x is used twice, as the gap between rows in the column and as part of the
            // per-row pitch in the row count, so the estimate matches the spacing actually laid
            // out.
            final float spacing4x = saltTheme.getSpacing(rVar, 6).getSpacing4x();
            d dVar = (d) rVar.p(y4.P());
            rVar.X(160066587);
            // Each text style size goes through dVar.i0 before it is added to the other height
            // terms, and each conversion sits inside its own X and R pair with a distinct key.
            float fI0 = dVar.i0(saltTheme.getTypography(rVar, 6).getTitleStyle().s());
            rVar.R();
            rVar.X(160069818);
            float fI02 = dVar.i0(saltTheme.getTypography(rVar, 6).getBodyStyle().s());
            rVar.R();
            // Estimated height of one skeleton card: image, padding and two text lines
            float f10 = h.g(h.g(h.g(h.g(minCellHeight + h.g(saltTheme.getSpacing(rVar, 6).getSpacingDouble() * 2)) + fI0) + saltTheme.getSpacing(rVar, 6).getSpacingUnit()) + fI02);
            // Number of rows needed to fill the available height, at least one
            int iF = RangesKt.coerceAtLeast((int) ((float) Math.ceil(BoxWithConstraints.i() / h.g(f10 + spacing4x))), 1);
            r rVarN = e3.n(androidx.compose.ui.draw.j.b(a4.f(r.M0, 0.0f, 1, null)), saltTheme.getSpacing(rVar, 6).getContentMargins(rVar, SaltSpacing.$stable), saltTheme.getSpacing(rVar, 6).getSpacing4x());
            z0 z = g0.a(k.a.r(spacing4x), androidx.compose.ui.c.a_5.k(), rVar, 0);
            int hashCode = Long.hashCode(m.b(rVar, 0));
            f0 f2 = rVar.t();
            r r3 = androidx.compose.ui.m.h(rVar, rVarN);
            androidx.compose.ui.node.t.a a2 = androidx.compose.ui.node.t.P0;
            Function0 function = a2.k();
            if (rVar.k() == null) {
                m.d();
            }
            // The calls from here to rVar.x() after the loop open and close the column; the rows
            // must be emitted between them, and the branch on rVar.f() chooses M(function) or u()
            // for the opening.
            rVar.J();
            if (rVar.f()) {
                rVar.M(function);
            } else {
                rVar.u();
            }
            androidx.compose.runtime.r r4 = b6.c(rVar);
            b6.g(r4, z, a2.m());
            b6.g(r4, f2, a2.o());
            b6.g(r4, hashCode, a2.l());
            b6.f(r4, a2.j());
            b6.g(r4, r3, a2.n());
            k0 columnScope = k0.a_5;
            rVar.X(-1774407111);
            // For example, with an estimated card height f10 of 200, a spacing4x of 16 and a
            // measured height of 700, the count is ceil(700 / 216) = ceil(3.24) = 4 rows, so the
            // last row can run past the space; a height of 0 still gives 1 row.
            for (int i12 = 0; i12 < iF; i12++) {
                // Passing null with i12 = 2 takes the default path in cardRowSkeleton, since bit 2
                // makes it use r.M0 instead of the null argument.
                cardRowSkeleton(i10, null, rVar, 0, 2);
            }
            rVar.R();
            rVar.x();
            if (t.j()) {
                t.l();
            }
        } else {
            rVar.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits one horizontal row of cardSkeleton boxes; the flag handling for i10, rVar, i11 and i12
     * matches gridSkeleton.
     */
    public static final void cardRowSkeleton(int i10, r rVar, androidx.compose.runtime.r rVar2, int i11, int i12) {
        int i13 = i11;
        androidx.compose.runtime.r rVarX = rVar2.h(-1728669415);
        if ((i11 & 6) == 0) {
            i13 = (rVarX.c(i10) ? 4 : 2) | i11;
        }
        int i14 = i12 & 2;
        if (i14 != 0) {
            i13 |= 48;
        } else if ((i11 & 48) == 0) {
            i13 |= rVarX.W(rVar) ? 32 : 16;
        }
        if (rVarX.r((i13 & 19) != 18, i13 & 1)) {
            if (i14 != 0) {
                rVar = r.M0;
            }
            if (t.j()) {
                t.m(-1728669415, i13, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCollectionCardRowSkeleton (RecipeCollectionCardSkeleton.kt:109)");
            }
            // The row modifier is built from rVar, so a modifier supplied by the caller applies to
            // the whole row rather than to each card.
            r rVarH = a4.h(rVar, 0.0f, 1, null);
            // Cards within a row are separated by spacing4x, the same value used between rows in
            // gridSkeletonContent.
            z0 z = t3.b(k.a.r(SaltTheme.INSTANCE.getSpacing(rVarX, 6).getSpacing4x()), androidx.compose.ui.c.a_5.l(), rVarX, 0);
            int hashCode = Long.hashCode(m.b(rVarX, 0));
            f0 f1 = rVarX.t();
            r r6 = androidx.compose.ui.m.h(rVarX, rVarH);
            androidx.compose.ui.node.t.a a1 = androidx.compose.ui.node.t.P0;
            Function0 function = a1.k();
            if (rVarX.k() == null) {
                m.d();
            }
            rVarX.J();
            if (rVarX.f()) {
                rVarX.M(function);
            } else {
                rVarX.u();
            }
            androidx.compose.runtime.r r7 = b6.c(rVarX);
            b6.g(r7, z, a1.m());
            b6.g(r7, f1, a1.o());
            b6.g(r7, hashCode, a1.l());
            b6.f(r7, a1.j());
            b6.g(r7, r6, a1.n());
            x3 rowScope = x3.a_5;
            rVarX.X(-1726008538);
            // A count of 0 or below still draws one card; for example, i10 = 3 gives three cards
            // and i10 = -2 gives one.
            int cardCount = RangesKt.coerceAtLeast(i10, 1);
            for (int i15 = 0; i15 < cardCount; i15++) {
                // Every card gets the same 1.0f value on a fresh r.M0 through w3.c, so no card is
                // set up differently from its neighbours.
                cardSkeleton(androidx.compose.foundation.layout.w3.c(rowScope, r.M0, 1.0f, false, 2, null), rVarX, 0, 0);
            }
            rVarX.R();
            rVarX.x();
            if (t.j()) {
                t.l();
            }
        } else {
            rVarX.N();
        }
        s4 s4VarZ = rVarX.l();
        if (s4VarZ != null) {
            final r rVar3 = rVar;
            s4VarZ.a((obj, obj2) -> cardRowSkeleton$lambda$6(i10, rVar3, i11, i12, obj, obj2));
        }
    }

    /**
     * Repeat-call target registered by gridSkeleton; it ignores i13 and forwards the original
     * arguments with bit 1 of i11 set.
     */
    public static Unit gridSkeleton$lambda$2(int i10, r rVar, int i11, int i12, androidx.compose.runtime.r rVar2, int i13) {
        gridSkeleton(i10, rVar, rVar2, w3.a(i11 | 1), i12);
        return Unit.INSTANCE;
    }

    /**
     * Repeat-call target registered by cardRowSkeleton, forwarding the captured arguments with bit
     * 1 of i11 set.
     */
    public static Unit cardRowSkeleton$lambda$6(int i10, r rVar, int i11, int i12, androidx.compose.runtime.r rVar2, int i13) {
        cardRowSkeleton(i10, rVar, rVar2, w3.a(i11 | 1), i12);
        return Unit.INSTANCE;
    }

    /**
     * Draws one fixed-height shimmer box clipped to the theme's default shape; bit 1 of i11 means
     * rVar was omitted, so r.M0 is used.
     */
    public static final void cardSkeleton(r rVar, androidx.compose.runtime.r rVar2, int i10, int i11) {
        androidx.compose.runtime.r rVarX = rVar2.h(-1590678526);
        int i12 = i11 & 1;
        int i13;
        if (i12 != 0) {
            i13 = i10 | 6;
        } else if ((i10 & 6) == 0) {
            i13 = (rVarX.W(rVar) ? 4 : 2) | i10;
        } else {
            i13 = i10;
        }
        // The mask here is 3 because there is only one argument: the body is skipped only when its
        // flag is 2 and bit 1 is clear.
        if (rVarX.r((i13 & 3) != 2, i13 & 1)) {
            if (i12 != 0) {
                rVar = r.M0;
            }
            if (t.j()) {
                t.m(-1590678526, i13, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCollectionCardSkeleton (RecipeCollectionCardSkeleton.kt:32)");
            }
            r rVarA = a4.x(rVar, 0.0f, cardHeight, 1, null);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The shimmer content is the shared lambda from
            // RecipeCollectionCardSkeletonSingletons, so every card shows the same inner layout.
            SaltShimmer.SaltShimmerContent(androidx.compose.ui.draw.j.a(rVarA, saltTheme.getShapes(rVarX, 6).getDefaultShape()), 0L, 0, 0, RecipeCollectionCardSkeletonSingletons.INSTANCE.getCollectionCardSkeletonRowPreview(), rVarX, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarX.N();
        }
        s4 s4VarZ = rVarX.l();
        if (s4VarZ != null) {
            final r rVar3 = rVar;
            s4VarZ.a((obj, obj2) -> cardSkeleton$lambda$9(rVar3, i10, i11, obj, obj2));
        }
    }

    public static Unit cardSkeleton$lambda$9(r rVar, int i10, int i11, androidx.compose.runtime.r rVar2, int i12) {
        cardSkeleton(rVar, rVar2, w3.a(i10 | 1), i11);
        return Unit.INSTANCE;
    }

    /**
     * Returns the same value as the public minCellHeight field.
     */
    public static final float getMinCellHeight() {
        return minCellHeight;
    }
}
