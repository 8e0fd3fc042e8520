/*
 * Supplies the composable lambdas for the favorites loading state. loadingContentLambda calls
 * loadingContent, which hands loadingGridLambda to d0.d. loadingGrid then reads four sizes,
 * derives through countPills how many skeleton items fit, and draws FavoritesLoadingScreen with
 * that count. bannerSkeletonLambda draws one BannerAdSkeletonItem and is also returned by
 * getBannerSkeletonLambda on INSTANCE.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d0;
import androidx.compose.foundation.layout.e0;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.r;
import androidx.compose.runtime.u5;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.unit.d;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ui.skeletonloading.BannerAdSkeletonItemKt;
import com.renmero.mobile.android.core.ui.utils.GridColumnCalculatorKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FavoritesLoadingComposableSingletons {

    /**
     * Callers of getBannerSkeletonLambda go through this instance, because that getter is not
     * static.
     */
    public static final FavoritesLoadingComposableSingletons INSTANCE = new FavoritesLoadingComposableSingletons();

    /**
     * The three lambda fields are created once, when the class loads, each with its own fixed
     * integer key. Each unboxes its last argument to an int before forwarding to the matching
     * static method.
     */
    public static Function3 bannerSkeletonLambda = p.b(1043113709, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return FavoritesLoadingComposableSingletons.bannerSkeletonItem((androidx.compose.foundation.lazy.e) obj, (r) obj2, ((Integer) obj3).intValue());
        }
    });

    public static Function3 loadingGridLambda = p.b(-752572380, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            return FavoritesLoadingComposableSingletons.loadingGrid((e0) obj, (r) obj2, ((Integer) obj3).intValue());
        }
    });

    public static Function2 loadingContentLambda = p.b(-505057094, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return FavoritesLoadingComposableSingletons.loadingContent((r) obj, ((Integer) obj2).intValue());
        }
    });

    public static Unit loadingGrid(final e0 e0Var, r rVar, int i12) {
        // If the caller left the bits valued 2 and 4 clear, one of them is filled in from
        // rVar.W(e0Var): 4 when it returns true, 2 otherwise.
        if ((i12 & 6) == 0) {
            i12 |= rVar.W(e0Var) ? 4 : 2;
        }
        // The first argument is false only when the bits valued 1, 2 and 16 read exactly 18,
        // meaning bit 1 is clear and 2 and 16 are set. When rVar.r returns false, rVar.N() runs
        // and the body is skipped.
        if (!rVar.r((i12 & 19) != 18, i12 & 1)) {
            rVar.N();
        } else {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-752572380, i12, -1, "com.renmero.mobile.android.feature.favorites.ui.ComposableSingletons$FavoritesLoadingScreenKt.lambda$-752572380.<anonymous> (FavoritesLoadingScreen.kt:98)");
            }
            // Four sizes feed both the pill count and the screen: skeleton item width, screen
            // horizontal padding, the theme's medium spacing and grid spacing.
            final float fB = androidx.compose.ui.res.e.b(DimenIds.skeletonItemWidth, rVar, 0);
            final float fB2 = androidx.compose.ui.res.e.b(DimenIds.screenHorizontalPadding, rVar, 0);
            final float fJ = SaltTheme.INSTANCE.getSpacing(rVar, 6).getMedium();
            final float fB3 = androidx.compose.ui.res.e.b(DimenIds.gridSpacing, rVar, 0);
            final d dVar = (d) rVar.p(y4.P());
            // The non-short-circuit | makes both checks run on every pass. The cached count object
            // is rebuilt when e0Var.e() or dVar changed, or when the stored slot still equals
            // r.a.a().
            boolean zB = rVar.b(e0Var.e()) | rVar.W(dVar);
            Object objE = rVar.E();
            if (zB || objE == r.a.a()) {
                objE = m5.e(new Function0() {
                    @Override
                    public final Object invoke() {
                        // Argument order matters here: countPills takes the item width before
                        // e0Var, then padding, medium spacing and grid spacing.
                        return FavoritesLoadingComposableSingletons.countPills(dVar, fB, e0Var, fB2, fJ, fB3);
                    }
                });
                rVar.v(objE);
            }
            // The count is read from the cached object on each pass, so the screen always gets the
            // current number of skeleton items.
            FavoritesLoadingScreenKt.FavoritesLoadingScreen(getPillCount((u5) objE), fB3, fB2, fJ, e0Var.i(), rVar, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit loadingContent(r rVar, int i12) {
        // This is the same skip test as in loadingGrid, but with mask 3, so only the bits valued 1
        // and 2 take part.
        if (!rVar.r((i12 & 3) != 2, i12 & 1)) {
            rVar.N();
        } else {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-505057094, i12, -1, "com.renmero.mobile.android.feature.favorites.ui.ComposableSingletons$FavoritesLoadingScreenKt.lambda$-505057094.<anonymous> (FavoritesLoadingScreen.kt:95)");
            }
            // The grid content is passed as the loadingGridLambda field built at class load, not
            // as a new lambda on each pass.
            d0.d(a4.f(androidx.compose.ui.r.M0, 0.0f, 1, null), null, false, loadingGridLambda, rVar, 3078, 6);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit bannerSkeletonItem(androidx.compose.foundation.lazy.e eVar, r rVar, int i12) {
        if (!rVar.r((i12 & 17) != 16, i12 & 1)) {
            rVar.N();
        } else {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1043113709, i12, -1, "com.renmero.mobile.android.feature.favorites.ui.ComposableSingletons$FavoritesLoadingScreenKt.lambda$1043113709.<anonymous> (FavoritesLoadingScreen.kt:61)");
            }
            BannerAdSkeletonItemKt.BannerAdSkeletonItem(rVar, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /** Number of skeleton items that fit into the available width. */
    public static final int countPills(d dVar, float f12, e0 e0Var, float f13, float f14, float f15) {
        // Hands countFittingColumns dVar, the skeleton width, e0Var.e(), the padding and medium
        // spacing combined by e3.f, and the grid spacing wrapped by k.a.r. Its int result is
        // returned as the count.
        return GridColumnCalculatorKt.countFittingColumns(dVar, f12, e0Var.e(), e3.f(f13, f14), k.a.r(f15));
    }

    /**
     * Unboxes the cached value as a Number; a non-numeric value there would throw
     * ClassCastException.
     */
    public static final int getPillCount(u5 u5Var) {
        return ((Number) u5Var.getValue()).intValue();
    }

    public final Function3 getBannerSkeletonLambda() {
        return bannerSkeletonLambda;
    }
}
