/*
 * Builds a loading placeholder for a product review list with Compose.
 * ProductReviewListLoadingScreen resolves its defaulted modifier and row count (5), then passes
 * loadingScreenContent to RootContentScreenKt.rootContentScreen. That content hands
 * lazyListContent to androidx.compose.foundation.lazy.d.c; lazyListContent passes the shared
 * sort-skeleton lambda, then loadingItemCount row lambdas. Each row nests reviewItemContent,
 * reviewItemBoxContent and reviewItemShimmerContent, ending in ProductReviewRowSkeleton with
 * showSort, and is followed by a d4.a call using the theme item spacing. ReviewsSortSkeleton puts
 * the shared skeleton row in a shimmer on the theme skeleton background, and both top-level
 * composables register a restart lambda that calls them again with their original arguments.
 */
package com.renmero.mobile.android.feature.product.reviews.list.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding;
import com.renmero.mobile.android.core.ui.RootContentScreenKt;
import com.renmero.mobile.android.feature.product.details.reviews.ui.ProductReviewRowSkeletonKt;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public abstract class ProductReviewListLoadingScreenKt {
    /**
     * Only contentModifier adds change bits here: when changed & 6 is 0, 4 or 2 is or'ed in from
     * the composer's check on it.
     */
    public static Unit loadingScreenContent(int loadingItemCount, boolean showSort, r contentModifier, h inset, ScaffoldInnerPadding safeContentPadding, androidx.compose.runtime.r composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.W(contentModifier) ? 4 : 2;
        }
        // The body runs unless changed & 0x403 is exactly 1026; otherwise only composer.N() is
        // called.
        if (composer.r((changed & 0x403) != 1026, changed & 1)) {
            if (t.j()) {
                t.m(524375710, changed, -1, "com.renmero.mobile.android.feature.product.reviews.list.ui.ProductReviewListLoadingScreen.<anonymous> (ProductReviewListLoadingScreen.kt:33)");
            }
            // ORing both checks means a change in either the row count or showSort rebuilds the
            // list-content lambda below.
            boolean dirty = composer.c(loadingItemCount) | composer.a(showSort);
            Object content = composer.E();
            // A new lambda is built and stored with composer.v only when dirty is true or the read
            // value equals androidx.compose.runtime.r.a_5.a(); otherwise the lambda read from the
            // composer is reused.
            if (dirty || content == androidx.compose.runtime.r.a_5.a()) {
                content = (Function1) lazyListScope -> lazyListContent(loadingItemCount, showSort, (q0) lazyListScope);
                composer.v(content);
            }
            // The flags carry the modifier bits (changed & 0xe) or'ed with 0xc00000, and the
            // content lambda goes in the tenth argument.
            androidx.compose.foundation.lazy.d.c(contentModifier, null, null, false, null, null, null, false, null, (Function1) content,
                    composer, changed & 0xe | 0xc00000, 382);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart target: passes w3.a(changed | 1) and the original defaults, so the default modifier
     * and row count are worked out again on each re-run.
     */
    public static Unit ProductReviewListLoadingScreen$lambda$0(boolean showSort, r modifier, int loadingItemCount, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        ProductReviewListLoadingScreen(showSort, modifier, loadingItemCount, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Forwards unchanged to reviewItemBoxContent; the box lambda in reviewItemContent calls it.
     */
    public static Unit invokeReviewItemBoxContent(boolean showSort, y boxScope, androidx.compose.runtime.r composer, int changed) {
        return reviewItemBoxContent(showSort, boxScope, composer, changed);
    }

    /**
     * Forwards unchanged to reviewItemContent; the per-index lambda in lazyListContent calls it.
     */
    public static Unit invokeReviewItemContent(boolean showSort, e itemScope, int index, androidx.compose.runtime.r composer, int changed) {
        return reviewItemContent(showSort, itemScope, index, composer, changed);
    }

    /**
     * Restart target for ReviewsSortSkeleton, built the same way as the one for the screen.
     */
    public static Unit ReviewsSortSkeleton$lambda$2(r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        ReviewsSortSkeleton(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * In defaults, bit 2 selects r.M0 for the modifier and bit 4 selects 5 rows. For example,
     * defaults 6 with loadingItemCount 0 still gives 5 rows. The change bits sit at 0x6 for
     * showSort, 0x30 for the modifier and 0x180 for the count, and a defaulted parameter has its
     * full slot set.
     */
    public static final void ProductReviewListLoadingScreen(boolean showSort, r modifier, int loadingItemCount, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-1365115576);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(showSort) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        }
        int loadingItemCountDefault = defaults & 4;
        if (loadingItemCountDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.c(loadingItemCount) ? 256 : 128;
        }
        r resolvedModifier;
        // The body runs unless dirty & 0x93 equals 146. In the else branch the passed modifier is
        // kept unchanged, so the restart lambda captures it.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            resolvedModifier = modifierDefault != 0 ? r.M0 : modifier;
            if (loadingItemCountDefault != 0) {
                loadingItemCount = 5;
            }
            if (t.j()) {
                t.m(-1365115576, dirty, -1, "com.renmero.mobile.android.feature.product.reviews.list.ui.ProductReviewListLoadingScreen (ProductReviewListLoadingScreen.kt:32)");
            }
            // A separate copy is needed because loadingItemCount is reassigned above, and Java
            // lambdas may capture only effectively final locals.
            int itemCount = loadingItemCount;
            // dirty >> 3 & 0xe moves the modifier bits from 0x30 into the first slot (32 >> 3 =
            // 4), or'ed with 0xc00. The content lambda is keyed 524375710, the same key
            // loadingScreenContent passes to t.m.
            RootContentScreenKt.rootContentScreen(resolvedModifier, false, false,
                    androidx.compose.runtime.internal.p.d(524375710, true,
                    (Function5) (contentModifier, inset, safeContentPadding, contentComposer, contentChanged) -> loadingScreenContent(itemCount, showSort,
                    (r) contentModifier, (h) inset, (ScaffoldInnerPadding) safeContentPadding,
                    (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), restartComposer, 54),
                    restartComposer, dirty >> 3 & 0xe | 0xc00, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
            resolvedModifier = modifier;
        }
        // Holds the resolved count (5 when defaulted) in the running branch, or the passed count
        // when the body was skipped.
        int finalItemCount = loadingItemCount;
        s4 endRestartGroup = restartComposer.l();
        if (endRestartGroup != null) {
            r finalModifier = resolvedModifier;
            endRestartGroup.a((updatedComposer, force) -> ProductReviewListLoadingScreen$lambda$0(showSort, finalModifier, finalItemCount, changed, defaults, updatedComposer, force));
        }
    }

    /**
     * q0.e receives the shared loadingListLambda, which renders ReviewsSortSkeleton, and q0.d
     * receives loadingItemCount with a per-index row lambda. The sort lambda is passed whatever
     * showSort is; showSort only reaches each row skeleton.
     */
    public static final Unit lazyListContent(int loadingItemCount, boolean showSort, q0 lazyListScope) {
        q0.e(lazyListScope, null, null, ProductReviewListLoadingScreenSingletons.INSTANCE.getLoadingListLambda(), 3, null);
        q0.d(lazyListScope, loadingItemCount, null, null,
                androidx.compose.runtime.internal.p.b(702685116, true,
                (Function4) (itemScope, index, itemComposer, itemChanged) -> invokeReviewItemContent(showSort, (e) itemScope, (Integer) index,
                (androidx.compose.runtime.r) itemComposer, (Integer) itemChanged)), 6, null);
        return Unit.INSTANCE;
    }

    /**
     * The body runs unless changed & 0x81 is 128. Each row is a SaltBox whose content is
     * reviewItemBoxContent, followed by d4.a with a modifier from the theme item spacing.
     */
    public static final Unit reviewItemContent(boolean showSort, e itemScope, int index, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x81) != 128, changed & 1)) {
            if (t.j()) {
                t.m(702685116, changed, -1, "com.renmero.mobile.android.feature.product.reviews.list.ui.ProductReviewListLoadingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductReviewListLoadingScreen.kt:45)");
            }
            SaltBoxKt.SaltBox(null, false, false, null,
                    androidx.compose.runtime.internal.p.d(-434390997, true,
                    (Function3) (boxScope, boxComposer, boxChanged) -> invokeReviewItemBoxContent(showSort, (y) boxScope,
                    (androidx.compose.runtime.r) boxComposer, (Integer) boxChanged), composer, 54), composer, 24576, 15);
            d4.a(a4.i(r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Wraps the row in SaltShimmerContent with its first four arguments at their passed defaults
     * and reviewItemShimmerContent as content. The body runs unless changed & 0x11 is 16.
     */
    public static final Unit reviewItemBoxContent(boolean showSort, y boxScope, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-434390997, changed, -1, "com.renmero.mobile.android.feature.product.reviews.list.ui.ProductReviewListLoadingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductReviewListLoadingScreen.kt:47)");
            }
            SaltShimmer.SaltShimmerContent(null, 0L, 0, 0,
                    androidx.compose.runtime.internal.p.d(1012075079, true,
                    (Function2) (shimmerComposer, shimmerChanged) -> reviewItemShimmerContent(showSort,
                    (androidx.compose.runtime.r) shimmerComposer, (Integer) shimmerChanged), composer, 54), composer, 24576, 15);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Innermost step: renders ProductReviewRowSkeleton with showSort and changed 0.
     */
    public static final Unit reviewItemShimmerContent(boolean showSort, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1012075079, changed, -1, "com.renmero.mobile.android.feature.product.reviews.list.ui.ProductReviewListLoadingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductReviewListLoadingScreen.kt:48)");
            }
            ProductReviewRowSkeletonKt.ProductReviewRowSkeleton(showSort, composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Bit 1 of defaults selects r.M0, and changed | 6 marks the modifier slot. The shimmer gets
     * the theme skeleton background and the shared skeletonRowLambda, with flags dirty & 0xe |
     * 0x6000.
     */
    public static final void ReviewsSortSkeleton(r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        androidx.compose.runtime.r restartComposer = composer.h(-703901514);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            r resolvedModifier = modifier;
            if (t.j()) {
                t.m(-703901514, dirty, -1, "com.renmero.mobile.android.feature.product.reviews.list.ui.ReviewsSortSkeleton (ProductReviewListLoadingScreen.kt:57)");
            }
            SaltShimmer.SaltShimmerContent(resolvedModifier,
                    SaltTheme.INSTANCE.getColors(restartComposer, 6).getSkeletonBackground(), 0, 0,
                    ProductReviewListLoadingScreenSingletons.INSTANCE.getSkeletonRowLambda(), restartComposer, dirty & 0xe | 0x6000, 12);
            if (t.j()) {
                t.l();
            }
            // Writes the resolved modifier back so the restart lambda captures r.M0 when the
            // modifier was defaulted.
            modifier = resolvedModifier;
        } else {
            restartComposer.N();
        }
        s4 endRestartGroup = restartComposer.l();
        if (endRestartGroup != null) {
            r finalModifier = modifier;
            endRestartGroup.a((updatedComposer, force) -> ReviewsSortSkeleton$lambda$2(finalModifier, changed, defaults, updatedComposer, force));
        }
    }

    /* Lets the shared composable lambdas call ReviewsSortSkeleton. */
    public static final void accessReviewsSortSkeleton(r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        ReviewsSortSkeleton(modifier, composer, changed, defaults);
    }
}
