/*
 * Draws the loading placeholders for the coupons screen. CouponsLoading hands
 * CouponsLoadingComposableSingletons.loadingContentLambda to rootContentScreen.
 * CouponsHeaderSkeleton lays out a row holding a title-style typography skeleton, and
 * CouponCardSkeleton wraps skeletonLambda in a shimmer whose modifier uses the theme's item
 * spacing and card shape. couponCardHeight sums theme spacings, both text line heights and
 * DIMEN_24 into one card height. Each composable works the same way: it computes dirty flags, then
 * either runs its body or only calls N(), and finally registers a lambda that re-runs it through
 * its matching restart helper with the same arguments.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.res.e;
import androidx.compose.ui.unit.d;
import androidx.compose.ui.unit.l;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ui.RootContentScreenKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class CouponsLoadingKt {
    /**
     * Re-entry point for CouponsHeaderSkeleton from the lambda it registers: sets bit 0 of
     * changed, passes it through w3.a and returns Unit so the call fits a Kotlin function value.
     */
    public static Unit couponsHeaderSkeletonRestart(int changed, r composer, int forceFlags) {
        CouponsHeaderSkeleton(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point for CouponsLoading. Modifier and defaults are the values captured when the
     * lambda was registered, so a defaulted modifier is defaulted again on the re-run.
     */
    public static Unit couponsLoadingRestart(androidx.compose.ui.r modifier, int changed, int defaults, r composer, int forceFlags) {
        CouponsLoading(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point for CouponCardSkeleton with the captured modifier and defaults; changed again
     * gets bit 0 set before w3.a.
     */
    public static Unit couponCardSkeletonRestart(androidx.compose.ui.r modifier, int changed, int defaults, r composer, int forceFlags) {
        CouponCardSkeleton(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void CouponCardSkeleton(androidx.compose.ui.r modifier, r composer, int changed, int defaults) {
        r restartComposer = composer.h(1475750649);
        // Bit 0 of defaults means the caller gave no modifier; it is then replaced by r.M0 inside
        // the running branch below.
        int defaultModifier = defaults & 1;
        int dirty;
        // A defaulted modifier forces bits 1 and 2 of dirty on, so dirty & 3 equals 2 unless
        // changed has bit 0. For example, changed 0 gives dirty 6 and dirty & 3 = 2, which makes
        // the first argument to r false. When the caller left bits 1 and 2 clear, the result of
        // W(modifier) picks 4 (true) or 2 (false) for them; otherwise changed is kept as is.
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body runs only when r returns true; otherwise just N() is called, yet the re-run
        // lambda below is still registered either way.
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1475750649, dirty, -1, "com.renmero.mobile.android.feature.promotion.ui.coupons.CouponCardSkeleton (CouponsLoading.kt:96)");
            }
            SaltTheme theme = SaltTheme.INSTANCE;
            // The shimmer's modifier chains the given modifier with the theme's item spacing
            // through e3.o and the card shape through j.a. The same item spacing is counted three
            // times in couponCardHeight.
            SaltShimmer.SaltShimmerContent(androidx.compose.ui.draw.j.a(e3.o(modifier, 0.0F, theme.getSpacing(restartComposer, 6).getItemSpacing(), 1, null), theme.getShapes(restartComposer, 6).getCard()), 0L, 0, 0, CouponsLoadingComposableSingletons.skeletonLambda, restartComposer, 24576, 14);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        // l() may return null; in that case no re-run lambda is registered.
        s4 scope = restartComposer.l();
        if (scope != null) {
            // modifier is reassigned above, so it is copied into finalModifier for the lambda to
            // capture, as Java lambdas need an effectively final value. It holds M0 when the
            // default was applied.
            androidx.compose.ui.r finalModifier = modifier;
            scope.a((nextComposer, forceFlags) -> couponCardSkeletonRestart(finalModifier, changed, defaults, nextComposer, forceFlags));
        }
    }

    public static final void CouponsHeaderSkeleton(r composer, int changed) {
        r restartComposer = composer.h(1495293114);
        // Having no modifier parameter, this check only tests changed != 0 together with bit 0 of
        // changed; changed 0 makes the first argument false.
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1495293114, changed, -1, "com.renmero.mobile.android.feature.promotion.ui.coupons.CouponsHeaderSkeleton (CouponsLoading.kt:84)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            SaltTheme theme = SaltTheme.INSTANCE;
            // The theme's content padding is the spacing handed to e3.o for the row, the same
            // value that ends couponCardHeight's sum.
            androidx.compose.ui.r rowModifier = e3.o(modifierCompanion, 0.0F, theme.getSpacing(restartComposer, 6).getContentPadding(), 1, null);
            // Row layout node holding the header placeholder
            z0 measurePolicy = g0.a(k.a.k(), androidx.compose.ui.c.a_5.k(), restartComposer, 0);
            // Key hash, the local map from t() and the materialized modifier are gathered first
            // and written through the b6 updater after the f() branch.
            int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, rowModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeCompanion.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(constructor);
            } else {
                restartComposer.u();
            }
            // Values are written in a fixed order through b6.g, each with its setter from
            // nodeCompanion: measure policy, local map, key hash, then the b6.f call with
            // nodeCompanion.j(), and last the modifier.
            r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The width argument 0.6F goes through a4.g. The style is the theme's title
            // typography, the same style whose line height couponCardHeight reads.
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.g(modifierCompanion, 0.6F), theme.getTypography(restartComposer, 6).getTitle(), restartComposer, 6, 0);
            restartComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, forceFlags) -> couponsHeaderSkeletonRestart(changed, nextComposer, forceFlags));
        }
    }

    public static final void CouponsLoading(androidx.compose.ui.r modifier, r composer, int changed, int defaults) {
        r restartComposer = composer.h(-930429491);
        int defaultModifier = defaults & 1;
        int dirty;
        // Same dirty computation as CouponCardSkeleton: a defaulted modifier forces bits 1 and 2,
        // or else W(modifier) chooses 4 or 2 when the caller left them clear.
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            androidx.compose.ui.r contentModifier = modifier;
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-930429491, dirty, -1, "com.renmero.mobile.android.feature.promotion.ui.coupons.CouponsLoading (CouponsLoading.kt:42)");
            }
            // rootContentScreen gets the modifier, two false flags and loadingContentLambda; the
            // low bits of dirty (dirty & 14) go on in its changed argument, so the modifier's
            // state reaches it.
            RootContentScreenKt.rootContentScreen(contentModifier, false, false, CouponsLoadingComposableSingletons.loadingContentLambda, restartComposer, (dirty & 14) | 3072, 6);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
            modifier = contentModifier;
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = modifier;
            scope.a((nextComposer, forceFlags) -> couponsLoadingRestart(finalModifier, changed, defaults, nextComposer, forceFlags));
        }
    }

    // Entry points that forward to the composables of this file
    public static final void invokeCouponCardSkeleton(androidx.compose.ui.r modifier, r composer, int changed, int defaults) {
        CouponCardSkeleton(modifier, composer, changed, defaults);
    }

    public static final void invokeCouponsHeaderSkeleton(r composer, int changed) {
        CouponsHeaderSkeleton(composer, changed);
    }

    /**
     * Forwards to couponCardHeight with the same composer and flags.
     */
    public static final float getCouponCardHeight(r composer, int changed) {
        return couponCardHeight(composer, changed);
    }

    /**
     * Height of one coupon card: twice spacing h(), the title line, twice the inner spacing (the
     * card's vertical text padding), h() again, the body line, twice the inner spacing again, DIMEN_24 and j().
     */
    public static final float couponCardHeight(r composer, int changed) {
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(-1041399232, changed, -1, "com.renmero.mobile.android.feature.promotion.ui.coupons.couponCardHeight (CouponsLoading.kt:149)");
        }
        // The composer's current value for y4.P() is cast to the density type used to turn the
        // text styles' s() values into floats.
        l density = (d) composer.p(y4.P());
        composer.X(-57278602);
        SaltTheme theme = SaltTheme.INSTANCE;
        // Title and body line heights come from the s() value of each theme style through
        // density.i0, so they can be added to the spacing floats.
        float titleHeight = density.i0(theme.getTypography(composer, 6).getTitle().s());
        composer.R();
        composer.X(-57275748);
        float bodyHeight = density.i0(theme.getTypography(composer, 6).getBody().s());
        composer.R();
        // DIMEN_24 is read through e.b and is the only term of the sum not taken from the theme.
        float dimen24 = e.b(DimenIds.DIMEN_24, composer, 0);
        // Sum of paddings, both text line heights and the fixed dimension
        float height = androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(theme.getSpacing(composer, 6).getItemSpacing() * 2.0f) + titleHeight) + androidx.compose.ui.unit.h.g(theme.getSpacing(composer, 6).getInnerSpacing() * 2.0f)) + theme.getSpacing(composer, 6).getItemSpacing()) + bodyHeight) + androidx.compose.ui.unit.h.g(theme.getSpacing(composer, 6).getInnerSpacing() * 2.0f)) + dimen24) + theme.getSpacing(composer, 6).getContentPadding());
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        // Worked example with item spacing 8, inner spacing 4, title 24, body 20, DIMEN_24 as 16
        // and content padding 16: 16 + 24 + 8 + 8 + 20 + 8 + 16 + 16 = 116.
        return height;
    }
}
