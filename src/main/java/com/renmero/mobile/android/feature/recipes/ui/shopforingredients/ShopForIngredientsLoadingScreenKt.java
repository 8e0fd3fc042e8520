/*
 * Emits the shop-for-ingredients loading placeholder. ShopForIngredientsLoadingScreen resolves its
 * default modifier and hands the loadingScreenPreview lambda to d0.d. That lambda calls
 * renderIngredientSectionSkeletonAccess once per section, which forwards to
 * renderIngredientSectionSkeleton. Each section is one column node holding a shimmer title
 * skeleton, a row node of itemCount product skeleton items of width itemWidth, and a
 * SaltPagerIndicator. Both composables register a restart lambda that calls them again with the
 * same arguments and the original changed value with bit 0 set.
 */
package com.renmero.mobile.android.feature.recipes.ui.shopforingredients;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d0;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.j0;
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
import androidx.compose.ui.c;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.lib.product.ui.skeletonloading.FOPSkeletonItemKt;
import com.renmero.mobile.android.salt.components.pagerindicator.SaltPagerIndicatorKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ShopForIngredientsLoadingScreenKt {

    /**
     * Restart target for the screen: changed | 1 sets bit 0 before w3.a, so 6 becomes 7; the
     * trailing int parameter is not read.
     */
    public static Unit restartShopForIngredientsLoadingScreen(r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int forced) {
        ShopForIngredientsLoadingScreen(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same restart pattern for one section; all five section arguments are replayed exactly as
     * captured.
     */
    public static Unit restartIngredientSectionSkeleton(float horizontalPadding, float itemSpacing, j4 textStyle, float itemWidth, int itemCount, int changed, androidx.compose.runtime.r composer, int forced) {
        renderIngredientSectionSkeleton(horizontalPadding, itemSpacing, textStyle, itemWidth, itemCount, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Each argument owns a bit slot in changed: horizontalPadding 0x6, itemSpacing 0x30, textStyle
     * 0x180, itemWidth 0xc00 and itemCount 0x6000. A slot the caller left at zero is filled by
     * comparing the argument through rVarH (b for floats, W for the style, c for the int), taking
     * the higher flag when that returns true and the lower one otherwise.
     */
    public static final void renderIngredientSectionSkeleton(float horizontalPadding, float itemSpacing, j4 textStyle, float itemWidth, int itemCount, androidx.compose.runtime.r composer, int changed) {
        int dirty = changed;
        // Every later call goes to rVarH, the composer returned by h(1925137071), not to the
        // composer argument.
        androidx.compose.runtime.r rVarH = composer.h(1925137071);
        if ((changed & 6) == 0) {
            dirty = (rVarH.b(horizontalPadding) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= rVarH.b(itemSpacing) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= rVarH.W(textStyle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= rVarH.b(itemWidth) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= rVarH.c(itemCount) ? 16384 : 8192;
        }
        // 0x2493 masks bit 0 plus the low flag of each slot, and 9362 is all five low flags with
        // bit 0 clear, so only that exact pattern makes the argument false. Example: changed 0
        // with every comparison false gives dirty 2 + 16 + 128 + 1024 + 8192 = 9362.
        if (rVarH.r((dirty & 0x2493) != 9362, dirty & 1)) {
            if (t.j()) {
                t.m(1925137071, dirty, -1, "com.renmero.mobile.android.feature.recipes.ui.shopforingredients.IngredientSectionSkeleton (ShopForIngredientsLoadingScreen.kt:80)");
            }
            k arrangement = k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The theme's spacingDouble value sets the gaps between title, row and indicator in
            // the column.
            k.f columnArrangement = arrangement.r(saltTheme.getSpacing(rVarH, 6).getSpacingDouble());
            r.a modifierCompanion = r.M0;
            c.a alignmentCompanion = c.a_5;
            z0 columnMeasurePolicy = g0.a(columnArrangement, alignmentCompanion.k(), rVarH, 0);
            int iHashCode = Long.hashCode(m.b(rVarH, 0));
            f0 f0VarT = rVarH.t();
            r columnModifier = androidx.compose.ui.m.h(rVarH, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (rVarH.k() == null) {
                m.d();
            }
            // The column node opens here in the same sequence as the outer screen node; its
            // matching x() comes after the pager indicator, so title, row and indicator are all
            // its children.
            rVarH.J();
            if (rVarH.f()) {
                rVarH.M(nodeFactory);
            } else {
                rVarH.u();
            }
            androidx.compose.runtime.r rVarC = b6.c(rVarH);
            b6.g(rVarC, columnMeasurePolicy, nodeCompanion.m());
            b6.g(rVarC, f0VarT, nodeCompanion.o());
            b6.g(rVarC, iHashCode, nodeCompanion.l());
            b6.f(rVarC, nodeCompanion.j());
            b6.g(rVarC, columnModifier, nodeCompanion.n());
            j0 columnScope = k0.a_5;
            // The title placeholder's modifier uses horizontalPadding, spacingDouble, a 0.5F
            // fraction and the theme's skeleton shape; the content lambda, keyed 1870129117, draws
            // ingredientTitleSkeleton with this section's textStyle.
            SaltShimmer.SaltShimmerContent(j.a(a4.g(e3.n(modifierCompanion, horizontalPadding, saltTheme.getSpacing(rVarH, 6).getSpacingDouble()), 0.5F),
                    saltTheme.getShapes(rVarH, 6).getSkeletonShape()), 0L, 0, 0,
                    p.d(1870129117, true, (Function2) (given0, given1) -> ingredientTitleSkeleton(textStyle, (androidx.compose.runtime.r) given0, (Integer) given1), rVarH, 54), rVarH, 24576, 14);
            // The row modifier gets horizontalPadding from e3.o with 0.0F in the second position,
            // and its items are spaced by itemSpacing.
            r rowModifier = e3.o(modifierCompanion, horizontalPadding, 0.0F, 2, null);
            z0 rowMeasurePolicy = t3.b(arrangement.r(itemSpacing), alignmentCompanion.l(), rVarH, 0);
            int iHashCode2 = Long.hashCode(m.b(rVarH, 0));
            f0 f0VarT2 = rVarH.t();
            r materializedRowModifier = androidx.compose.ui.m.h(rVarH, rowModifier);
            Function0 rowNodeFactory = nodeCompanion.k();
            if (rVarH.k() == null) {
                m.d();
            }
            rVarH.J();
            if (rVarH.f()) {
                rVarH.M(rowNodeFactory);
            } else {
                rVarH.u();
            }
            androidx.compose.runtime.r rVarC2 = b6.c(rVarH);
            b6.g(rVarC2, rowMeasurePolicy, nodeCompanion.m());
            b6.g(rVarC2, f0VarT2, nodeCompanion.o());
            b6.g(rVarC2, iHashCode2, nodeCompanion.l());
            b6.f(rVarC2, nodeCompanion.j());
            b6.g(rVarC2, materializedRowModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // Key -436252939 and R() bracket the item loop; an itemCount of 0 leaves the row
            // empty.
            rVarH.X(-436252939);
            for (int i3 = 0; i3 < itemCount; i3++) {
                // Each item gets its own modifier built by a4.v from itemWidth.
                FOPSkeletonItemKt.fopSkeletonItem(a4.v(r.M0, itemWidth), rVarH, 0, 0);
            }
            rVarH.R();
            // This x() closes the row; the one after SaltPagerIndicator closes the column, so the
            // indicator sits after the row inside the column.
            rVarH.x();
            // The indicator gets fixed arguments 0 and 4, is placed through columnScope.c with
            // c.a_5.g(), and is padded horizontally like the row.
            SaltPagerIndicatorKt.SaltPagerIndicator(0, 4,
                    e3.o(columnScope.c(r.M0, c.a_5.g()), horizontalPadding, 0.0F, 2, null), false, rVarH, 54, 8);
            rVarH.x();
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        // rVarH.l() can be null, in which case no restart is registered; the lambda captures the
        // original changed, not dirty.
        s4 s4VarL = rVarH.l();
        if (s4VarL != null) {
            s4VarL.a((given0, given1) -> restartIngredientSectionSkeleton(horizontalPadding, itemSpacing, textStyle, itemWidth, itemCount, changed, given0, given1));
        }
    }

    /**
     * Content of the title shimmer: the same two-bit check as the other lambdas, then one
     * SaltTypographySkeleton drawn with textStyle.
     */
    public static final Unit ingredientTitleSkeleton(j4 textStyle, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1870129117, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.shopforingredients.IngredientSectionSkeleton.<anonymous>.<anonymous> (ShopForIngredientsLoadingScreen.kt:92)");
            }
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.h(r.M0, 0.0F, 1, null), textStyle, composer, 6, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Bit 0 of defaults marks modifier as not supplied: dirty gets bits 6 without calling W, and
     * inside the body modifier becomes r.M0. Example: loadingScreenContentBody passes changed 0
     * and defaults 1, so dirty = 6, and 6 & 3 = 2 makes the first argument to rVarH.r false.
     */
    public static final void ShopForIngredientsLoadingScreen(r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        androidx.compose.runtime.r rVarH = composer.h(-784757289);
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (rVarH.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (rVarH.r((dirty & 3) != 2, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(-784757289, dirty, -1, "com.renmero.mobile.android.feature.recipes.ui.shopforingredients.ShopForIngredientsLoadingScreen (ShopForIngredientsLoadingScreen.kt:38)");
            }
            // d0.d receives the full-size modifier and the loadingScreenPreview lambda, whose body
            // computes how many sections and items to draw.
            d0.d(a4.f(modifier, 0.0F, 1, null), null, false, ShopForIngredientsLoadingScreenComposables.INSTANCE.getLoadingScreenPreview(), rVarH, 3072, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        s4 s4VarL = rVarH.l();
        if (s4VarL != null) {
            // Copies modifier after any default replacement, so the restart lambda captures a
            // value that no longer changes.
            r finalModifier = modifier;
            s4VarL.a((given0, given1) -> restartShopForIngredientsLoadingScreen(finalModifier, changed, defaults, given0, given1));
        }
    }

    // Entry point for the composable singletons of this screen.
    public static final void renderIngredientSectionSkeletonAccess(float horizontalPadding, float itemSpacing, j4 textStyle, float itemWidth, int itemCount, androidx.compose.runtime.r composer, int changed) {
        renderIngredientSectionSkeleton(horizontalPadding, itemSpacing, textStyle, itemWidth, itemCount, composer, changed);
    }
}
