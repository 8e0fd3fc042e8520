/*
 * Builds the product details screen and the side effects it needs. productDetailsScreen collects
 * the product view state and the reviews state with collectAsStateWithLifecycle. It then installs
 * lifecycleEvents and fragmentResultListenerEffect and renders exactly one of three branches:
 * loading, success or error. lifecycleEvents calls viewModel.onResume on every resume, and on
 * pause or dispose it flushes review and rating-summary events and banner and promotion
 * impressions. fragmentResultListenerEffect listens on the host activity's fragment manager for
 * "quick_add_request" results and passes the parsed status to the view model. At its end, each
 * composable registers a callback that calls it again, through its update helper, with the
 * caller's original flags and bit 1 set.
 */
package com.renmero.mobile.android.feature.product.details.ui.screen;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;
import androidx.compose.runtime.x0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreenKt;
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailSuccessScreenKt;
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsLoadingScreenKt;
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsSuccessUIData;
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsViewState;
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.ProductDetailsViewModel;
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel;
import com.renmero.mobile.android.feature.product.reviews.viewmodel.state.ProductReviewsState;
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable;
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ProductDetailsScreenKt {
    /**
     * The flags pack one slot per parameter: mask 14 holds activity and mask 112 holds viewModel.
     * A slot reading 4 or 32 marks the argument as changed, and 2 or 16 marks it as unchanged.
     */
    public static final void fragmentResultListenerEffect(final Function0 activity, final ProductDetailsViewModel viewModel, r composer, final int changed) {
        int dirty;
        r restartGroup = composer.h(88563043);
        if ((changed & 6) == 0) {
            // The slot is only computed when the caller left mask 6 empty: 4 if restartGroup.G
            // returns true, otherwise 2. A caller-supplied slot is copied as is.
            dirty = (restartGroup.G(activity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // Bit 64 of changed picks which of the two checks fills the viewModel slot, and the
            // result is ORed in as 32 or 16.
            dirty |= ((changed & 64) == 0 ? restartGroup.W(viewModel) : restartGroup.G(viewModel)) ? 32 : 16;
        }
        // 19 is 16|2|1 and 18 is 16|2, so the first argument is false only when both slots read
        // unchanged and bit 1 is clear. For example, dirty 18 gives false, while dirty 19 or dirty
        // 20 gives true.
        if (restartGroup.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(88563043, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.screen.FragmentResultListenerEffect (ProductDetailsScreen.kt:77)");
            }
            // A slot value of exactly 4 counts as changed; a caller-supplied 6 (bits 2 and 4) does
            // not.
            boolean activityChanged = (dirty & 14) == 4;
            boolean viewModelChanged = (dirty & 112) == 32 || ((dirty & 64) != 0 && restartGroup.G(viewModel));
            // The listener is tied to this screen's own lifecycle, so it is removed when the
            // screen is destroyed instead of keeping the view model while the activity lives.
            final LifecycleOwner lifecycleOwner = (LifecycleOwner) restartGroup.p(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            boolean ownerChanged = restartGroup.W(lifecycleOwner);
            Object remembered = restartGroup.E();
            // A new callback is built when the activity, view model or owner changed, or when
            // nothing is stored yet (the stored value equals r.a.a()). Otherwise the stored
            // callback is kept, so unchanged inputs keep the same callback object.
            if (activityChanged || viewModelChanged || ownerChanged || remembered == r.a.a()) {
                remembered = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit registerFragmentResultListener;
                        // Captures the owner read in this pass, so the listener is bound to that
                        // owner's lifecycle.
                        registerFragmentResultListener = ProductDetailsScreenKt.registerFragmentResultListener(activity, lifecycleOwner, viewModel);
                        return registerFragmentResultListener;
                    }
                };
                restartGroup.v(remembered);
            }
            x0.j((Function0) remembered, restartGroup, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restartGroup.N();
        }
        s4 updateScope = restartGroup.l();
        if (updateScope != null) {
            updateScope.a(new Function2() {
                @Override
                public final Object invoke(Object groupComposer, Object flags) {
                    Unit updateFragmentResultListenerEffect;
                    // Re-entry passes the caller's original changed value, not the computed dirty
                    // bits, so the slots are worked out again on the next pass.
                    updateFragmentResultListenerEffect = ProductDetailsScreenKt.updateFragmentResultListenerEffect(activity, viewModel, changed, (r) groupComposer, ((Integer) flags).intValue());
                    return updateFragmentResultListenerEffect;
                }
            });
        }
    }

    public static final Unit updateFragmentResultListenerEffect(Function0 activity, ProductDetailsViewModel viewModel, int changed, r composer, int flags) {
        // Setting bit 1 makes the skip test's second argument nonzero for the re-entered call.
        fragmentResultListenerEffect(activity, viewModel, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Invokes the activity supplier once per registration, so a different activity is picked up
     * each time the effect builds a new callback.
     */
    public static final Unit registerFragmentResultListener(Function0 activity, LifecycleOwner lifecycleOwner, final ProductDetailsViewModel viewModel) {
        // The supplier must return an instance of AppCompatActivity; any other type throws ClassCastException
        // here.
        FragmentActivity hostActivity = (AppCompatActivity) activity.invoke();
        // Results posted under "quick_add_request" reach onQuickAddResult while the screen's
        // lifecycle is not destroyed.
        hostActivity.getSupportFragmentManager().setFragmentResultListener("quick_add_request", lifecycleOwner, (requestKey, bundle) -> ProductDetailsScreenKt.onQuickAddResult(viewModel, requestKey, bundle));
        return Unit.INSTANCE;
    }

    /**
     * requestKey is not read. The status comes from "arg_quick_add_result": on TIRAMISU and above
     * through the typed getParcelable, and below it only if the untyped value is a
     * BulkQuickAddStatus. A missing key or a value of another type reaches the view model as null.
     */
    public static final void onQuickAddResult(ProductDetailsViewModel viewModel, String requestKey, Bundle bundle) {
        BulkQuickAddStatus status;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            status = bundle.getParcelable("arg_quick_add_result", BulkQuickAddStatus.class);
        } else {
            Parcelable parcelable2 = bundle.getParcelable("arg_quick_add_result");
            status = parcelable2 instanceof BulkQuickAddStatus ? (BulkQuickAddStatus) parcelable2 : null;
        }
        viewModel.onQuickAddResult(status);
    }

    /**
     * The slot layout matches fragmentResultListenerEffect, with viewModel in mask 14 and
     * reviewsViewModel in mask 112. Bits 8 and 64 of changed choose which check fills each slot.
     */
    public static final void lifecycleEvents(final ProductDetailsViewModel viewModel, final ReviewsViewModel reviewsViewModel, r composer, final int changed) {
        int dirty;
        r restartGroup = composer.h(-1707650578);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartGroup.W(viewModel) : restartGroup.G(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? restartGroup.W(reviewsViewModel) : restartGroup.G(reviewsViewModel)) ? 32 : 16;
        }
        // With neither view model changed, dirty is 2|16 = 18. The first argument is then false
        // unless bit 1 is set.
        if (restartGroup.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-1707650578, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.screen.LifecycleEvents (ProductDetailsScreen.kt:92)");
            }
            // The non-short-circuit | evaluates both view-model checks even when the first is
            // already true. Either one being true forces a new observer callback.
            boolean invalid = ((dirty & 14) == 4 || ((dirty & 8) != 0 && restartGroup.G(viewModel)))
                    | ((dirty & 112) == 32 || ((dirty & 64) != 0 && restartGroup.G(reviewsViewModel)));
            Object remembered = restartGroup.E();
            if (invalid || remembered == r.a.a()) {
                remembered = new Function1() {
                    @Override
                    public final Object invoke(Object scope) {
                        LifecyclePauseOrDisposeEffectResult createLifecycleObserver;
                        createLifecycleObserver = ProductDetailsScreenKt.createLifecycleObserver(viewModel, reviewsViewModel, (androidx.lifecycle.compose.LifecycleResumePauseEffectScope) scope);
                        return createLifecycleObserver;
                    }
                };
                restartGroup.v(remembered);
            }
            // The key is the fixed string "ProductDetailsScreen", so the key never differs between
            // passes. The callback runs on each resume, and the result it returns runs on pause or
            // disposal.
            androidx.lifecycle.compose.LifecycleEffectKt.LifecycleResumeEffect("ProductDetailsScreen", null, (Function1) remembered, restartGroup, 6, 2);
            if (t.j()) {
                t.l();
            }
        } else {
            restartGroup.N();
        }
        s4 updateScope = restartGroup.l();
        if (updateScope != null) {
            updateScope.a(new Function2() {
                @Override
                public final Object invoke(Object groupComposer, Object flags) {
                    Unit updateLifecycleEvents;
                    updateLifecycleEvents = ProductDetailsScreenKt.updateLifecycleEvents(viewModel, reviewsViewModel, changed, (r) groupComposer, ((Integer) flags).intValue());
                    return updateLifecycleEvents;
                }
            });
        }
    }

    public static final Unit updateLifecycleEvents(ProductDetailsViewModel viewModel, ReviewsViewModel reviewsViewModel, int changed, r composer, int flags) {
        lifecycleEvents(viewModel, reviewsViewModel, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Runs on every resume: onResume is called at once. The returned action runs later, on pause
     * or disposal, and makes its four calls in a fixed order: review impressions, rating-summary
     * events, banner clear, then promotion impressions.
     */
    public static final LifecyclePauseOrDisposeEffectResult createLifecycleObserver(final ProductDetailsViewModel viewModel, final ReviewsViewModel reviewsViewModel, final androidx.lifecycle.compose.LifecycleResumePauseEffectScope onDispose) {
        viewModel.onResume();
        return new LifecyclePauseOrDisposeEffectResult() {
            @Override
            public void runPauseOrOnDisposeEffect() {
                reviewsViewModel.flushReviewImpressions();
                reviewsViewModel.flushRatingSummaryEvents();
                viewModel.clearBannerImpressions();
                viewModel.sendPromotionImpressions();
            }
        };
    }

    /**
     * Four parameter slots: viewModel in mask 14, reviewsViewModel in 112, activity in 896 and
     * onEvent in 7168. Each unchanged marker is the low bit of its slot, so 2, 16, 128 and 1024
     * mean unchanged.
     */
    public static final void productDetailsScreen(final ProductDetailsViewModel viewModel, final ReviewsViewModel reviewsViewModel, final Function0 activity, final Function1 onEvent, r composer, final int changed) {
        int dirty;
        r restartGroup = composer.h(760771421);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartGroup.W(viewModel) : restartGroup.G(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? restartGroup.W(reviewsViewModel) : restartGroup.G(reviewsViewModel)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartGroup.G(activity) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartGroup.G(onEvent) ? 2048 : 1024;
        }
        // 1171 is 1024|128|16|2|1. With all four parameters unchanged, dirty is 1170, and the
        // first argument is false only when bit 1 is clear.
        if (restartGroup.r((dirty & 1171) != 1170, dirty & 1)) {
            if (t.j()) {
                t.m(760771421, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.screen.ProductDetailsScreen (ProductDetailsScreen.kt:33)");
            }
            // Both flows are collected with the library's lifecycle-aware collector. The reviews
            // state is final because the reviews supplier below captures it.
            u5 viewState = u5.of(androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(viewModel.getViewState(), (androidx.lifecycle.LifecycleOwner) null, null, null, restartGroup, 0, 7));
            final u5 reviewsState = u5.of(androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(reviewsViewModel.getUiStateFlow(), (androidx.lifecycle.LifecycleOwner) null, null, null, restartGroup, 0, 7));
            int viewModelStable = ProductDetailsViewModel.$stable;
            int reviewsViewModelStable = ReviewsViewModel.$stable;
            // lifecycleEvents gets this call's viewModel slot (mask 14) and reviewsViewModel slot
            // (mask 112) unchanged. The two $stable values are ORed in, with the reviews one
            // shifted by 3.
            lifecycleEvents(viewModel, reviewsViewModel, restartGroup, dirty & 14 | viewModelStable | reviewsViewModelStable << 3 | dirty & 112);
            // Moves the activity slot from bits 7–9 down to mask 14. For example, dirty bit 256
            // gives 256 >> 6 = 4, meaning changed.
            int activityFlags = dirty >> 6 & 14;
            // Moves the viewModel slot up into mask 112: 4 << 3 = 32 (changed) and 2 << 3 = 16
            // (unchanged). The result is the layout fragmentResultListenerEffect expects.
            int viewModelFlags = dirty << 3 & 112;
            fragmentResultListenerEffect(activity, viewModel, restartGroup, viewModelStable << 3 | activityFlags | viewModelFlags);
            ProductDetailsViewState productDetailsStateOf = productDetailsStateOf(viewState);
            // Loading takes priority. The success branch needs both no error flag and non-null
            // success data, and every other state falls through to the error screen, including a
            // non-error state with null data.
            if (productDetailsStateOf.getLoading()) {
                restartGroup.X(-400489801);
                // The loading description string is resolved from resources and passed to the
                // semantics callback.
                final String loadingDescription = androidx.compose.ui.res.h.c(ResourceIds.loadingContentDescription, restartGroup, 0);
                boolean isCompactShoppingToolsEnabled = productDetailsStateOf.isCompactShoppingToolsEnabled();
                androidx.compose.ui.r loadingModifier = v6.a(androidx.compose.ui.r.M0, "product_details_loading_screen");
                // The semantics callback is rebuilt only when the resolved description differs or
                // nothing is stored yet.
                boolean descriptionChanged = restartGroup.W(loadingDescription);
                Object remembered = restartGroup.E();
                if (descriptionChanged || remembered == r.a.a()) {
                    remembered = new Function1() {
                        @Override
                        public final Object invoke(Object semantics) {
                            Unit applyLoadingScreenSemantics;
                            applyLoadingScreenSemantics = ProductDetailsScreenKt.applyLoadingScreenSemantics(loadingDescription, (j1) semantics);
                            return applyLoadingScreenSemantics;
                        }
                    };
                    restartGroup.v(remembered);
                }
                ProductDetailsLoadingScreenKt.renderProductDetailsLoadingScreen(isCompactShoppingToolsEnabled, a0.d(loadingModifier, false, (Function1) remembered, 1, null), restartGroup, 0, 0);
                restartGroup.R();
            } else if (!productDetailsStateOf.isError() && productDetailsStateOf.getSuccessData() != null) {
                restartGroup.X(-399691923);
                ProductDetailsViewState currentState = productDetailsStateOf(viewState);
                ProductDetailsSuccessUIData successData = productDetailsStateOf.getSuccessData();
                ProductCarouselComposable carouselDelegate = viewModel.getProductCarouselDelegate();
                // The success screen receives a supplier, not a value. Each call reads
                // reviewsState again, so later reviews updates are seen without rebuilding the
                // supplier.
                boolean reviewsStateChanged = restartGroup.W(reviewsState);
                Object rememberedReviewsState = restartGroup.E();
                if (reviewsStateChanged || rememberedReviewsState == r.a.a()) {
                    rememberedReviewsState = new Function0() {
                        @Override
                        public final Object invoke() {
                            ProductReviewsState reviewsStateOfWrapper;
                            reviewsStateOfWrapper = ProductDetailsScreenKt.reviewsStateOfWrapper(reviewsState);
                            return reviewsStateOfWrapper;
                        }
                    };
                    restartGroup.v(rememberedReviewsState);
                }
                // dirty << 12 & 29360128 moves the onEvent slot from 7 << 10 to 7 << 22; for
                // example, changed 2048 becomes 8388608. dirty << 6 & 7168 moves the
                // reviewsViewModel slot from mask 112 to mask 7168.
                ProductDetailSuccessScreenKt.ProductDetailSuccessScreen(activity, viewModel, (Function0) rememberedReviewsState, reviewsViewModel, currentState, carouselDelegate, successData, onEvent, restartGroup,
                        dirty << 12 & 29360128 | (viewModelStable << 3 | activityFlags | viewModelFlags | reviewsViewModelStable << 9 | dirty << 6 & 7168 | ProductDetailsViewState.$stable << 12));
                restartGroup.R();
            } else {
                restartGroup.X(-399914596);
                // The error screen shows the errorScreenMessage resource under the tag
                // "product_details_error_screen". Every optional argument is left null or 0L.
                String errorMessage = androidx.compose.ui.res.h.c(ResourceIds.errorScreenMessage, restartGroup, 0);
                EmptyOrErrorScreenKt.EmptyOrErrorScreen(v6.a(androidx.compose.ui.r.M0, "product_details_error_screen"), errorMessage, null, 0L, null, null, null, null, null, null, restartGroup, 6, 1020);
                restartGroup.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            restartGroup.N();
        }
        s4 updateScope = restartGroup.l();
        if (updateScope != null) {
            updateScope.a(new Function2() {
                @Override
                public final Object invoke(Object groupComposer, Object flags) {
                    Unit updateProductDetailsScreen;
                    updateProductDetailsScreen = ProductDetailsScreenKt.updateProductDetailsScreen(viewModel, reviewsViewModel, activity, onEvent, changed, (r) groupComposer, ((Integer) flags).intValue());
                    return updateProductDetailsScreen;
                }
            });
        }
    }

    /**
     * Casts state.getValue() to ProductDetailsViewState; a value of any other type throws
     * ClassCastException.
     */
    public static final ProductDetailsViewState productDetailsStateOf(u5 state) {
        return (ProductDetailsViewState) state.getValue();
    }

    public static final Unit updateProductDetailsScreen(ProductDetailsViewModel viewModel, ReviewsViewModel reviewsViewModel, Function0 activity, Function1 onEvent, int changed, r composer, int flags) {
        // Re-enters productDetailsScreen with the caller's original flags and bit 1 set, passing
        // all four parameters through unchanged.
        productDetailsScreen(viewModel, reviewsViewModel, activity, onEvent, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Applies two semantics settings to the loading screen's modifier, the second taking the
     * resolved loading description.
     */
    public static final Unit applyLoadingScreenSemantics(String description, j1 semantics) {
        f1.q0(semantics, androidx.compose.ui.semantics.k.b.b());
        f1.g0(semantics, description);
        return Unit.INSTANCE;
    }

    /**
     * Casts state.getValue() to ProductReviewsState; a value of any other type throws
     * ClassCastException.
     */
    public static final ProductReviewsState reviewsStateOf(u5 state) {
        return (ProductReviewsState) state.getValue();
    }

    public static final ProductReviewsState reviewsStateOfWrapper(u5 state) {
        // Used as the body of the success screen's reviews supplier, so the read happens each time
        // the supplier is invoked.
        return reviewsStateOf(state);
    }
}
