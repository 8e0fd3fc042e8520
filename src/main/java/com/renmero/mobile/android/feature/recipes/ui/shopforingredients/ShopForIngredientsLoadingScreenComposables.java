/*
 * Holds the composable lambdas for the shop-for-ingredients loading placeholder.
 * loadingScreenContent calls ShopForIngredientsLoadingScreen with default arguments, and that
 * screen hands loadingScreenPreview to d0.d. Its body, loadingScreenPreviewBody, reads dimension
 * resources and theme spacing. From the e0 value it receives, it works out how many section
 * skeletons and how many items per row to draw, then emits one layout node holding that many
 * sections. applyLoadingScreenSemantics gives that node a content description and a fixed tag.
 */
package com.renmero.mobile.android.feature.recipes.ui.shopforingredients;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e0;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShopForIngredientsLoadingScreenComposables {

    /**
     * Shared instance through which ShopForIngredientsLoadingScreen reads loadingScreenPreview via
     * getLoadingScreenPreview.
     */
    public static final ShopForIngredientsLoadingScreenComposables INSTANCE = new ShopForIngredientsLoadingScreenComposables();

    /**
     * p.b wraps this lambda with key 2071176897, the same key the body passes to t.m; the lambda
     * takes an e0, a composer and a changed-bits Integer, and runs loadingScreenPreviewBody.
     */
    public static Function3 loadingScreenPreview = p.b(2071176897, false,
            (Function3) (given0, given1, given2) -> loadingScreenPreviewBody((e0) given0, (r) given1, (Integer) given2));

    /**
     * Keyed 1830071576 to match its body; takes a composer and changed bits and runs
     * loadingScreenContentBody.
     */
    public static Function2 loadingScreenContent = p.b(1830071576, false,
            (Function2) (given0, given1) -> loadingScreenContentBody((r) given0, (Integer) given1));

    public static Unit loadingScreenContentBody(r composer, int changed) {
        // The first argument to composer.r is false only when changed & 3 equals 2, so changed 2
        // gives false while 0 or 3 give true; when r returns false, the else branch calls
        // composer.N() instead of drawing.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            // t.m and t.l form a matched pair around the body, each guarded by t.j().
            if (t.j()) {
                t.m(1830071576, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.shopforingredients.ComposableSingletons$ShopForIngredientsLoadingScreenKt.lambda$1830071576.<anonymous> (ShopForIngredientsLoadingScreen.kt:120)");
            }
            // Passing defaults 1 sets bit 0, so ShopForIngredientsLoadingScreen replaces the null
            // modifier with r.M0.
            ShopForIngredientsLoadingScreenKt.ShopForIngredientsLoadingScreen(null, composer, 0, 1);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit loadingScreenPreviewBody(e0 constraints, r composer, int changed) {
        // Throws NullPointerException if constraints is null.
        constraints.getClass();
        // When the caller left bits 1-2 of changed unset, they are filled from
        // composer.W(constraints): 4 when W returns true, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.W(constraints) ? 4 : 2;
        }
        int section = 0;
        // 0x13 covers bits 0, 1 and 4, and only the pattern 18 makes the first argument false.
        // Trace: changed 0 with W false gives changed 2, and 2 & 0x13 = 2 differs from 18, so the
        // argument is true.
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(2071176897, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.shopforingredients.ComposableSingletons$ShopForIngredientsLoadingScreenKt.lambda$2071176897.<anonymous> (ShopForIngredientsLoadingScreen.kt:39)");
            }
            // itemWidth and itemSpacing are passed on to every section, while itemHeight only
            // feeds sectionHeight.
            float itemWidth = androidx.compose.ui.res.e.b(DimenIds.itemWidth, composer, 0);
            float itemHeight = androidx.compose.ui.res.e.b(DimenIds.itemHeight, composer, 0);
            float itemSpacing = androidx.compose.ui.res.e.b(DimenIds.itemSpacing, composer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // contentMargins becomes each section's horizontalPadding.
            float contentMargins = saltTheme.getSpacing(composer, 6).getContentMargins(composer, SaltSpacing.DEFAULT);
            // The same section-title style sizes the title line in sectionHeight and is passed to
            // each section's title skeleton, so the height estimate and the drawn title agree.
            j4 textStyle = saltTheme.getTypography(composer, 6).getSectionTitle();
            // Height of one section: title line, product row, spacing and bottom gap.
            float sectionHeight = androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(((androidx.compose.ui.unit.d) composer.p(y4.P()))
                    .i0(textStyle.s()) + itemHeight) + itemSpacing) + saltTheme.getSpacing(composer, 6).getSpacing8x());
            // Example: constraints.i() of 700 with a sectionHeight of 200 gives ceil(3.5) = 4
            // before kotlin.ranges.RangesKt.coerceAtLeast(..., 1). sectionHeight must be above zero, because dividing
            // by zero gives Infinity, which casts to Integer.MAX_VALUE.
            int sectionCount = kotlin.ranges.RangesKt.coerceAtLeast((int) (float) Math.ceil(constraints.i() / sectionHeight), 1);
            // One item more than the rounded-up quotient is drawn: a constraints.e() of 360 with
            // itemWidth 100 gives ceil(3.6) = 4, plus 1 = 5 items per row.
            int itemCount = (int) (float) Math.ceil(constraints.e() / itemWidth) + 1;
            String contentDescription = androidx.compose.ui.res.h.c(ResourceIds.loadingContentDescription, composer, 0);
            androidx.compose.ui.r modifier = j.b(a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null));
            // The semantics lambda captures contentDescription. It is rebuilt and stored with
            // composer.v only when W reports the string changed or the slot from composer.E()
            // equals r.a_5.a(); otherwise the stored lambda is reused.
            boolean changedDescription = composer.W(contentDescription);
            Object remembered = composer.E();
            if (changedDescription || remembered == r.a_5.a()) {
                remembered = (Function1) semantics -> applyLoadingScreenSemantics(contentDescription, (j1) semantics);
                composer.v(remembered);
            }
            androidx.compose.ui.r semanticsModifier = androidx.compose.ui.semantics.a0.a(modifier, (Function1) remembered);
            z0 measurePolicy = g0.a(k.a.r(itemSpacing), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, semanticsModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            // m.d() is called when composer.k() returns null; node setup continues after it either
            // way.
            if (composer.k() == null) {
                m.d();
            }
            // J() opens the node here and x() closes it after the section loop, so every section
            // is emitted between the two.
            composer.J();
            // composer.f() chooses between M(nodeFactory) and u(), so the factory is handed over
            // only on the first branch.
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            // The updater writes the measure policy, local map, key hash and modifier, each paired
            // with its own nodeCompanion accessor.
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // Fixed key 1916415718 opens a group that R() closes, bracketing a loop whose section
            // count can differ between runs.
            composer.X(1916415718);
            // Each pass draws one complete section with the same margins, spacing, style, item
            // width and item count.
            for (; section < sectionCount; section++) {
                ShopForIngredientsLoadingScreenKt.renderIngredientSectionSkeletonAccess(contentMargins, itemSpacing, textStyle, itemWidth, itemCount, composer, 0);
            }
            composer.R();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs on the semantics receiver. It passes the value of
     * androidx.compose.ui.semantics.k.b.b(), the description and the literal tag to f1.q0, f1.g0
     * and f1.B0; any lookup by that tag depends on the string staying the same.
     */
    public static final Unit applyLoadingScreenSemantics(String contentDescription, j1 semantics) {
        semantics.getClass();
        f1.q0(semantics, androidx.compose.ui.semantics.k.b.b());
        f1.g0(semantics, contentDescription);
        f1.B0(semantics, "shop-for-ingredients-loading-screen");
        return Unit.INSTANCE;
    }

    /**
     * ShopForIngredientsLoadingScreen uses this accessor to pass the lambda to d0.d.
     */
    public final Function3 getLoadingScreenPreview() {
        return loadingScreenPreview;
    }
}
