/*
 * Hosts the product-details navigation graph in a composable NavHost. renderNavHost folds its
 * arguments into a changed-flag word and skips its body when every slot reports unchanged. It
 * remembers four transition lambdas and one graph-builder lambda, then passes them with
 * ProductDetailsGraph.INSTANCE to NavHost. The builder delegates to productDetailsGraph and is
 * rebuilt only when its captured arguments change. A restart lambda re-enters through
 * restartNavHost.
 */
package com.renmero.mobile.android.feature.product.details.ui;

import androidx.compose.animation.f;
import androidx.compose.animation.w;
import androidx.compose.animation.y;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;
import androidx.navigation.compose.NavHostKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.renmero.mobile.android.feature.product.details.ui.viewmodel.ProductDetailsViewModel;
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ProductDetailsNavGraph {

    /**
     * Re-entry point for the restart lambda: it ORs 1 into the original changed value, so changed
     * 0 becomes 1, and forwards the composer it is given.
     */
    public static Unit restartNavHost(NavHostController navController, Function0 onBack, ProductDetailsViewModel viewModel, ReviewsViewModel reviewsViewModel, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int recomposeFlags) {
        renderNavHost(navController, onBack, viewModel, reviewsViewModel, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void renderNavHost(final NavHostController navController, final Function0 onBack, final ProductDetailsViewModel viewModel, final ReviewsViewModel reviewsViewModel, r modifier, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int flags = changed;
        // The getClass() calls reject a null value in any of the four required arguments with
        // NullPointerException before composition starts.
        navController.getClass();
        onBack.getClass();
        viewModel.getClass();
        reviewsViewModel.getClass();
        androidx.compose.runtime.r composer = parentComposer.h(-2101047776);
        // Each argument owns a slot of bits in changed (masks 6, 48, 384, 3072, 24576). An empty
        // slot is filled from the composer: 4 or 2 for navController, 32 or 16 for onBack.
        if ((changed & 6) == 0) {
            flags = (composer.G(navController) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.G(onBack) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // For each view model, bit 512 (4096 for reviews) chooses composer.G over composer.W.
            // A match sets 256 (2048), and a miss sets 128 (1024).
            flags |= ((changed & 512) == 0 ? composer.W(viewModel) : composer.G(viewModel)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= ((changed & 4096) == 0 ? composer.W(reviewsViewModel) : composer.G(reviewsViewModel)) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 16;
        r currentModifier = modifier;
        // A defaulted modifier (defaults & 16) sets both 8192 and 16384; it is replaced with r.M0
        // only inside the drawing branch.
        if (modifierDefault != 0) {
            flags |= 24576;
        } else if ((changed & 24576) == 0) {
            flags |= composer.W(modifier) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, and 9363 adds bit 0. The body is skipped only when the
        // masked flags equal 9362 exactly. For example, 9362 skips, while 9364 (navController slot
        // 4 instead of 2) masks to 9360 and draws.
        if (composer.r((flags & 9363) != 9362, flags & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-2101047776, flags, -1, "com.renmero.mobile.android.feature.product.details.ui.ProductDetailsNavHost (ProductDetailsNavHost.kt:19)");
            }
            Object rememberedEnter = composer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            // Each transition lambda is created only when composer.E() returns
            // composerCompanion.a(), and is then stored with composer.v. On later passes the
            // stored object is reused, and the four lookups happen in the same order every time.
            if (rememberedEnter == composerCompanion.a()) {
                rememberedEnter = (Function1) scope -> createEnterTransition(f.of((androidx.compose.animation.AnimatedContentTransitionScope) scope)).real();
                composer.v(rememberedEnter);
            }
            Function1 enterTransition = (Function1) rememberedEnter;
            Object rememberedExit = composer.E();
            if (rememberedExit == composerCompanion.a()) {
                rememberedExit = (Function1) scope -> createExitTransition(f.of((androidx.compose.animation.AnimatedContentTransitionScope) scope)).real();
                composer.v(rememberedExit);
            }
            Function1 exitTransition = (Function1) rememberedExit;
            Object rememberedPopEnter = composer.E();
            if (rememberedPopEnter == composerCompanion.a()) {
                rememberedPopEnter = (Function1) scope -> createPopEnterTransition(f.of((androidx.compose.animation.AnimatedContentTransitionScope) scope)).real();
                composer.v(rememberedPopEnter);
            }
            Function1 popEnterTransition = (Function1) rememberedPopEnter;
            Object rememberedPopExit = composer.E();
            if (rememberedPopExit == composerCompanion.a()) {
                rememberedPopExit = (Function1) scope -> createPopExitTransition(f.of((androidx.compose.animation.AnimatedContentTransitionScope) scope)).real();
                composer.v(rememberedPopExit);
            }
            Function1 popExitTransition = (Function1) rememberedPopExit;
            // Rebuild the graph builder when any captured argument changed
            boolean invalid = (flags & 112) == 32 | composer.G(navController)
                    | ((flags & 896) == 256 || (flags & 512) != 0 && composer.G(viewModel))
                    | ((flags & 7168) == 2048 || (flags & 4096) != 0 && composer.G(reviewsViewModel));
            Object rememberedBuilder = composer.E();
            // invalid joins its groups with non-short-circuit |, so every composer.G in it runs on
            // each pass. The modifier is not captured by the builder and plays no part in this
            // test.
            if (invalid || rememberedBuilder == composerCompanion.a()) {
                rememberedBuilder = new Function1() {
                    @Override
                    public final Object invoke(Object builder) {
                        return registerProductDetailsDestination(navController, onBack, viewModel, reviewsViewModel, (NavGraphBuilder) builder);
                    }
                };
                composer.v(rememberedBuilder);
            }
            // flags & 14 keeps navController's slot for NavHost's first argument, and (flags >> 6)
            // & 896 moves the modifier slot into the third; for example, 16384 >> 6 = 256.
            NavHostKt.NavHost(navController, ProductDetailsGraph.INSTANCE, currentModifier, null, null, null, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, (Function1) rememberedBuilder, composer, 0x36d80030 | (flags & 14) | ((flags >> 6) & 896), 0, 1080);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda captures the resolved modifier but the original changed and defaults,
        // so a defaulted modifier is resolved to r.M0 again on restart.
        s4 scopeUpdater = composer.l();
        if (scopeUpdater != null) {
            final r restartModifier = currentModifier;
            scopeUpdater.a((Function2) (restartComposer, restartChanged) -> restartNavHost(navController, onBack, viewModel, reviewsViewModel, restartModifier, changed, defaults, (androidx.compose.runtime.r) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Offsets by direction are: forward enter +width, forward exit -width, back enter -width, back
     * exit +width. For width 1080 that gives 1080, -1080, -1080 and 1080, so the pop transitions
     * mirror the forward ones.
     */
    public static final w createEnterTransition(f scope) {
        scope.getClass();
        return androidx.compose.animation.u.F(null, new Function1() {
            @Override
            public final Object invoke(Object width) {
                return Integer.valueOf(ProductDetailsNavGraph.forwardEnterOffset(((Integer) width).intValue()));
            }
        }, 1, null);
    }

    public static final int forwardEnterOffset(int width) {
        return width;
    }

    public static final y createExitTransition(f scope) {
        scope.getClass();
        return androidx.compose.animation.u.J(null, new Function1() {
            @Override
            public final Object invoke(Object width) {
                return Integer.valueOf(ProductDetailsNavGraph.forwardExitOffset(((Integer) width).intValue()));
            }
        }, 1, null);
    }

    public static final int forwardExitOffset(int width) {
        return -width;
    }

    public static final w createPopEnterTransition(f scope) {
        scope.getClass();
        return androidx.compose.animation.u.F(null, new Function1() {
            @Override
            public final Object invoke(Object width) {
                return Integer.valueOf(ProductDetailsNavGraph.backwardEnterOffset(((Integer) width).intValue()));
            }
        }, 1, null);
    }

    public static final int backwardEnterOffset(int width) {
        return -width;
    }

    public static final y createPopExitTransition(f scope) {
        scope.getClass();
        return androidx.compose.animation.u.J(null, new Function1() {
            @Override
            public final Object invoke(Object width) {
                return Integer.valueOf(ProductDetailsNavGraph.backwardExitOffset(((Integer) width).intValue()));
            }
        }, 1, null);
    }

    public static final int backwardExitOffset(int width) {
        return width;
    }

    /**
     * graphBuilder is null-checked, then passed first to productDetailsGraph along with the four
     * captured arguments.
     */
    public static final Unit registerProductDetailsDestination(NavHostController navController, Function0 onBack, ProductDetailsViewModel productDetailsViewModel, ReviewsViewModel reviewsViewModel, NavGraphBuilder graphBuilder) {
        graphBuilder.getClass();
        ProductDetailsNavigationGraphKt.productDetailsGraph(graphBuilder, navController, onBack, productDetailsViewModel, reviewsViewModel);
        return Unit.INSTANCE;
    }
}
