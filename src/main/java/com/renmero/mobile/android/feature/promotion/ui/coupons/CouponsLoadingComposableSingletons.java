/*
 * Builds the coupons loading screen from lambdas kept in static fields, each wrapping one method
 * below through p.b with a key equal to that method's t.m key. CouponsLoadingContent counts how
 * many card columns fit, via countFittingColumns with CouponBoxWidth and the passed height, and
 * puts a list in a box: one header skeleton from itemsLambda, then rows of CouponCardSkeleton.
 * skeletonContent draws a separate header skeleton with title, body and label bars and three icon
 * placeholders. Every method first turns its changed flags into a skip test and wraps its body in
 * t.m and t.l calls only when t.j() is true.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d0;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e0;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.unit.d;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding;
import com.renmero.mobile.android.core.ui.utils.GridColumnCalculatorKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltImageSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/** Composable lambdas of the coupons loading screen, created once. */
public final class CouponsLoadingComposableSingletons {

    /**
     * The two getters at the end are instance methods, so callers reach them through Instance;
     * they return the static fields themselves.
     */
    public static final CouponsLoadingComposableSingletons Instance = new CouponsLoadingComposableSingletons();

    /**
     * itemsLambda is also read by buildCouponsList each time the list content runs, so it supplies
     * the header entry above the card rows.
     */
    public static Function3 itemsLambda = p.b(-739754644, false,
            (Function3<e, r, Integer, Unit>) (item, composer, changed) -> CouponsLoadingItems(item, composer, changed));

    /**
     * Entry point for the whole loading layout; the lambda only forwards its five arguments to
     * CouponsLoadingContent.
     */
    public static Function5 loadingContentLambda = p.b(-1609903305, false,
            (Function5<androidx.compose.ui.r, h, ScaffoldInnerPadding, r, Integer, Unit>) (modifier, screenHeight,
                    innerPaddings, composer, changed) -> CouponsLoadingContent(modifier, screenHeight, innerPaddings,
                    composer, changed));

    /**
     * Wraps skeletonContent, the standalone header skeleton; getSkeletonLambda returns it.
     */
    public static Function2 skeletonLambda = p.b(-21851883, false,
            (Function2<r, Integer, Unit>) CouponsLoadingComposableSingletons::skeletonContent);

    /**
     * Wraps fullLoadingContent, which hands off to CouponsLoading rather than drawing anything
     * itself.
     */
    public static Function2 loadingIndicatorLambda = p.b(-1090435298, false,
            (Function2<r, Integer, Unit>) CouponsLoadingComposableSingletons::fullLoadingContent);

    /**
     * Wraps cardSkeletonContent: one CouponCardSkeleton padded by the theme's content padding.
     */
    public static Function2 loadingSpacerLambda = p.b(1920258418, false,
            (Function2<r, Integer, Unit>) CouponsLoadingComposableSingletons::cardSkeletonContent);

    public static Unit fullLoadingContent(r composer, int changed) {
        // The body is skipped only when changed & 3 is exactly 2, e.g. changed 2 skips while 0 or
        // 3 run it; cardSkeletonContent and skeletonContent use the same test.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1090435298, changed, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.coupons.ComposableSingletons$CouponsLoadingKt.lambda$-1090435298.<anonymous> (CouponsLoading.kt:164)");
            }
            // CouponsLoading gets null, flags 0 and a trailing 1.
            CouponsLoadingKt.CouponsLoading(null, composer, 0, 1);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit skeletonContent(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-21851883, changed, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.coupons.ComposableSingletons$CouponsLoadingKt.lambda$-21851883.<anonymous> (CouponsLoading.kt:101)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            k arrangement = k.a;
            k.n verticalArrangement = arrangement.k();
            c.a alignmentCompanion = c.a_5;
            z0 columnPolicy = g0.a(verticalArrangement, alignmentCompanion.k(), composer, 0);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocalMap = composer.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 columnConstructor = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnConstructor);
            } else {
                composer.u();
            }
            r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, nodeCompanion.m());
            b6.g(columnUpdater, columnLocalMap, nodeCompanion.o());
            b6.g(columnUpdater, columnKeyHash, nodeCompanion.l());
            b6.f(columnUpdater, nodeCompanion.j());
            b6.g(columnUpdater, columnModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            androidx.compose.ui.r fillWidth = a4.h(modifierCompanion, 0.0F, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            // The header row gets the full-width modifier plus two spacing values, content padding
            // then inner spacing, and its children are spaced by inner spacing.
            androidx.compose.ui.r headerModifier = e3.n(fillWidth, theme.getSpacing(composer, 6).getContentPadding(),
                    theme.getSpacing(composer, 6).getInnerSpacing());
            z0 headerPolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getInnerSpacing()),
                    alignmentCompanion.l(), composer, 0);
            int headerKeyHash = Long.hashCode(m.b(composer, 0));
            f0 headerLocalMap = composer.t();
            androidx.compose.ui.r headerMaterialized = androidx.compose.ui.m.h(composer, headerModifier);
            Function0 headerConstructor = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            // Three J calls open the column, the header row and the icons row; each is closed by a
            // later x, in reverse order.
            composer.J();
            if (composer.f()) {
                composer.M(headerConstructor);
            } else {
                composer.u();
            }
            r headerUpdater = b6.c(composer);
            b6.g(headerUpdater, headerPolicy, nodeCompanion.m());
            b6.g(headerUpdater, headerLocalMap, nodeCompanion.o());
            b6.g(headerUpdater, headerKeyHash, nodeCompanion.l());
            b6.f(headerUpdater, nodeCompanion.j());
            b6.g(headerUpdater, headerMaterialized, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // Both bars get w3.c with 1.0F; the title bar is further given fraction 0.5F, the
            // label bar below 0.6F.
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.g(w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null), 0.5F),
                    theme.getTypography(composer, 6).getTitle(), composer, 0, 0);
            SaltTypographySkeleton.SaltTypographySkeletonContent(w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null),
                    theme.getTypography(composer, 6).getBody(), composer, 0, 0);
            // This x closes the header row, so the d4 call and the label bar after it belong to
            // the outer column.
            composer.x();
            d4.a(a4.i(modifierCompanion, theme.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            SaltTypographySkeleton.SaltTypographySkeletonContent(
                    a4.g(e3.n(modifierCompanion, theme.getSpacing(composer, 6).getContentPadding(),
                            theme.getSpacing(composer, 6).getInnerSpacing()), 0.6F),
                    theme.getTypography(composer, 6).getLabel(), composer, 0, 0);
            // Content padding on three sides, with 0.0F as the second value.
            androidx.compose.ui.r iconsModifier = e3.q(a4.h(modifierCompanion, 0.0F, 1, null),
                    theme.getSpacing(composer, 6).getContentPadding(), 0.0F,
                    theme.getSpacing(composer, 6).getContentPadding(),
                    theme.getSpacing(composer, 6).getContentPadding(), 2, null);
            z0 iconsPolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getItemSpacing()),
                    alignmentCompanion.l(), composer, 0);
            int iconsKeyHash = Long.hashCode(m.b(composer, 0));
            f0 iconsLocalMap = composer.t();
            androidx.compose.ui.r iconsMaterialized = androidx.compose.ui.m.h(composer, iconsModifier);
            Function0 iconsConstructor = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(iconsConstructor);
            } else {
                composer.u();
            }
            r iconsUpdater = b6.c(composer);
            b6.g(iconsUpdater, iconsPolicy, nodeCompanion.m());
            b6.g(iconsUpdater, iconsLocalMap, nodeCompanion.o());
            b6.g(iconsUpdater, iconsKeyHash, nodeCompanion.l());
            b6.f(iconsUpdater, nodeCompanion.j());
            b6.g(iconsUpdater, iconsMaterialized, nodeCompanion.n());
            // iconSize is read once and reused for all three placeholders.
            float iconSize = androidx.compose.ui.res.e.b(DimenIds.skeletonIconSize, composer, 0);
            composer.X(-1800331618);
            // The count is fixed at three, inside an X/R group.
            for (int index = 0; index < 3; index++) {
                SaltImageSkeleton.SaltImageSkeletonContent(a4.q(androidx.compose.ui.r.M0, iconSize), composer, 0, 0);
            }
            composer.R();
            // The last two x calls close the icons row and then the column opened at the top.
            composer.x();
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit CouponsLoadingItems(e item, r composer, int changed) {
        // Here the test is changed & 0x11 against 16, so changed 16 skips while 0 or 17 run; the
        // item argument is never read.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-739754644, changed, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.coupons.ComposableSingletons$CouponsLoadingKt.lambda$-739754644.<anonymous> (CouponsLoading.kt:70)");
            }
            CouponsLoadingKt.CouponsHeaderSkeleton(composer, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit CouponsLoadingContent(androidx.compose.ui.r modifier, h screenHeight,
            ScaffoldInnerPadding innerPaddings, r composer, int changed) {
        int dirty;
        // Slots are filled only where changed is zero: bits 1–3 from W(modifier), bits 4–6 from
        // b(screenHeight.l()); innerPaddings gets no slot.
        if ((changed & 6) == 0) {
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.b(screenHeight.l()) ? 32 : 16;
        }
        // Worked check: modifier and screenHeight unchanged give 2 and 16; with bit 10 set and bit
        // 0 clear, dirty & 0x413 is 2+16+1024 = 1042 and the body is skipped.
        if (composer.r((dirty & 0x413) != 1042, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1609903305, dirty, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.coupons.ComposableSingletons$CouponsLoadingKt.lambda$-1609903305.<anonymous> (CouponsLoading.kt:43)");
            }
            SaltTheme theme = SaltTheme.INSTANCE;
            h3 contentPadding = e3.g(0.0F, theme.getSpacing(composer, 6).getContentPadding(), 1, null);
            k.f rowArrangement = k.a.r(theme.getSpacing(composer, 6).getItemSpacing());
            // columns comes from countFittingColumns given p(y4.P()) as a d, CouponBoxWidth,
            // screenHeight.l(), the contentPadding built above and the row arrangement; the box
            // lambda below captures the result.
            int columns = GridColumnCalculatorKt.countFittingColumns((d) composer.p(y4.P()),
                    CouponBoxKt.CouponBoxWidth, screenHeight.l(), contentPadding, rowArrangement);
            String description = androidx.compose.ui.res.h.c(ResourceIds.couponsLoadingDescription, composer, 0);
            // The box's lambda is keyed 408024737, the same number CouponsLazyListContent passes
            // to t.m, and captures description, contentPadding, rowArrangement and columns.
            d0.d(a4.f(modifier, 0.0F, 1, null), null, false,
                    p.d(408024737, true,
                            (Function3<e0, r, Integer, Unit>) (boxScope, boxComposer, boxChanged) -> CouponsLazyListContent(
                                    description, contentPadding, rowArrangement, columns, boxScope, boxComposer,
                                    boxChanged),
                            composer, 54),
                    composer, 3072, 6);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit cardSkeletonContent(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1920258418, changed, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.coupons.ComposableSingletons$CouponsLoadingKt.lambda$1920258418.<anonymous> (CouponsLoading.kt:170)");
            }
            CouponsLoadingKt.CouponCardSkeleton(
                    e3.m(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getContentPadding()),
                    composer, 0, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit CouponsLazyListContent(String description, h3 contentPadding, k.f rowArrangement,
            int columns, e0 scope, r composer, int changed) {
        // Only scope gets a slot here; description and the other captured values are not part of
        // changed.
        if ((changed & 6) == 0) {
            changed |= composer.W(scope) ? 4 : 2;
        }
        // Skipped when changed & 0x13 is 18, the 2 and 16 values with bit 0 clear.
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(408024737, changed, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.coupons.ComposableSingletons$CouponsLoadingKt.lambda$-1609903305.<anonymous>.<anonymous> (CouponsLoading.kt:55)");
            }
            // Enough rows to fill the available height, at least one
            int rows = kotlin.ranges.RangesKt.coerceAtLeast(
                    (int) (float) Math.ceil(scope.i() / CouponsLoadingKt.getCouponCardHeight(composer, 0)), 1);
            // rows above is ceil(scope.i() / getCouponCardHeight) cast to int and kept at 1 or
            // more: i() 700 with card height 160 gives 4.375, so 5 rows; i() 0 gives 0, raised to
            // 1.
            androidx.compose.ui.r fillSize = a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null);
            boolean descriptionChanged = composer.W(description);
            Object semantics = composer.E();
            // As in the promotion header, the lambda is rebuilt when description changes or E
            // returns the r.a_5.a() marker, and the stored one is reused otherwise.
            if (descriptionChanged || semantics == r.a_5.a()) {
                semantics = (Function1<j1, Unit>) properties -> applyLoadingSemantics(description, properties);
                composer.v(semantics);
            }
            androidx.compose.ui.r listModifier = a0.c(fillSize, true, (Function1) semantics);
            k.f itemArrangement = k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing());
            // The single | evaluates all three calls on every pass, where || would stop at the
            // first true one.
            boolean contentChanged = composer.c(rows) | composer.W(rowArrangement) | composer.c(columns);
            Object listContent = composer.E();
            // The list lambda captures rows, rowArrangement and columns only, matching the three
            // values checked above; a new capture added to it needs a matching check or a stale
            // value is reused.
            if (contentChanged || listContent == r.a_5.a()) {
                listContent = (Function1<q0, Unit>) listScope -> buildCouponsList(rows, rowArrangement, columns,
                        listScope);
                composer.v(listContent);
            }
            // contentPadding goes to the list itself, while entries are spaced by the theme's item
            // spacing in itemArrangement.
            androidx.compose.foundation.lazy.d.c(listModifier, null, contentPadding, false, itemArrangement, null, null,
                    false, null, (Function1) listContent, composer, 12582912, 362);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit applyLoadingSemantics(String description, j1 properties) {
        // Adds f1.q0 with k.b.b() before the same g0 description and B0 tag calls used for the
        // header title.
        f1.q0(properties, androidx.compose.ui.semantics.k.b.b());
        f1.g0(properties, description);
        f1.B0(properties, "Coupons-loading");
        return Unit.INSTANCE;
    }

    public static final Unit buildCouponsList(int rows, k.f rowArrangement, int columns, q0 listScope) {
        // itemsLambda is handed to q0.e before rows goes to q0.d, so the header skeleton's entry
        // precedes the row entries.
        q0.e(listScope, null, null, itemsLambda, 3, null);
        // Each of the rows entries runs CouponsSkeletonRow with the captured rowArrangement and
        // columns; index is passed along but not read.
        q0.d(listScope, rows, null, null,
                p.b(950921795, true,
                        (Function4<e, Integer, r, Integer, Unit>) (item, index, rowComposer, rowChanged) -> CouponsSkeletonRow(
                                rowArrangement, columns, item, index, rowComposer, rowChanged)),
                6, null);
        return Unit.INSTANCE;
    }

    public static final Unit CouponsSkeletonRow(k.f rowArrangement, int columns, e item, int index, r composer,
            int changed) {
        // Skipped when changed & 0x81 is 128, i.e. bit 7 set and bit 0 clear.
        if (composer.r((changed & 0x81) != 128, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(950921795, changed, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.coupons.ComposableSingletons$CouponsLoadingKt.lambda$-1609903305.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CouponsLoading.kt:73)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            z0 rowPolicy = t3.b(rowArrangement, c.a_5.l(), composer, 0);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocalMap = composer.t();
            androidx.compose.ui.r rowModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 rowConstructor = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowConstructor);
            } else {
                composer.u();
            }
            r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowPolicy, nodeCompanion.m());
            b6.g(rowUpdater, rowLocalMap, nodeCompanion.o());
            b6.g(rowUpdater, rowKeyHash, nodeCompanion.l());
            b6.f(rowUpdater, nodeCompanion.j());
            b6.g(rowUpdater, rowModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            composer.X(1250983126);
            // One card per column, each with the same w3.c 1.0F argument; columns of 0 or less
            // leave the row empty.
            for (int column = 0; column < columns; column++) {
                CouponsLoadingKt.CouponCardSkeleton(w3.c(rowScope, androidx.compose.ui.r.M0, 1.0F, false, 2, null),
                        composer, 0, 0);
            }
            composer.R();
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the current value of the non-final static field, so a reassignment is seen by later
     * callers.
     */
    public final Function5 getLoadingContentLambda() {
        return loadingContentLambda;
    }

    public final Function2 getSkeletonLambda() {
        return skeletonLambda;
    }
}
