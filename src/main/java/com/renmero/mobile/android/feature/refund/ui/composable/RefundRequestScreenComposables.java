/*
 * Holds shared composable lambdas for the refund request screen: item bodies for a lazy list, and
 * renderings of RefundProductsList, RefundRequestContent, RefundRequestDivider and
 * RefundOrderAction with fixed sample input. Each static field wraps one static method in
 * composableLambdaInstance under a fixed integer key; the instance is built once when the class
 * loads and is reused by every caller. Every body follows the same pattern. It asks the composer
 * whether it must run, opens a trace section when tracing is active, emits its content, and
 * otherwise skips to the group end. The rendering bodies pass the string "123456" and callbacks
 * cached with rememberedValue that do nothing. retryButtonLambda in turn draws emptyStateLambda
 * inside a tagged box.
 */
package com.renmero.mobile.android.feature.refund.ui.composable;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorKt;
import com.renmero.mobile.android.core.ui.salt.notification.NotificationState;
import com.renmero.mobile.android.feature.refund.ui.model.ProductsViewState;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Singleton composable lambdas for the refund request screen.
 */
public final class RefundRequestScreenComposables {
    /**
     * Single shared instance. The lambdas and the helper methods are static, so this instance is
     * needed only to call the three instance getters at the end of the class.
     */
    public static final RefundRequestScreenComposables INSTANCE = new RefundRequestScreenComposables();

    /**
     * Each key passed to composableLambdaInstance is the same number that its body later hands to
     * traceEventStart, so a trace section can be matched to the lambda that produced it.
     */
    public static Function2 productsLoadedLambda = ComposableLambdaKt.composableLambdaInstance(-1184893467, false,
            (Function2<androidx.compose.runtime.r, Integer, Unit>) RefundRequestScreenComposables::productsLoadedPreview);
    public static Function2 orderActionLambda = ComposableLambdaKt.composableLambdaInstance(1438458539, false,
            (Function2<androidx.compose.runtime.r, Integer, Unit>) RefundRequestScreenComposables::orderActionPreview);
    public static Function2 dividerLambda = ComposableLambdaKt.composableLambdaInstance(175619877, false,
            (Function2<androidx.compose.runtime.r, Integer, Unit>) RefundRequestScreenComposables::dividerPreview);
    public static Function2 undefinedStateLambda = ComposableLambdaKt.composableLambdaInstance(1790560451, false,
            (Function2<androidx.compose.runtime.r, Integer, Unit>) RefundRequestScreenComposables::undefinedStatePreview);
    /**
     * The three-argument lambdas receive untyped arguments. This adapter therefore casts the scope
     * and the boxed change flags, and passes the Composer through r.of, before it calls the typed
     * static body.
     */
    public static Function3 emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-222267141, false,
            (Function3) (boxScope, composer, changed) -> emptyStateContent((y) boxScope, androidx.compose.runtime.r.of((Composer) composer), (Integer) changed));
    public static Function2 secondUndefinedStateLambda = ComposableLambdaKt.composableLambdaInstance(-1502753969, false,
            (Function2<androidx.compose.runtime.r, Integer, Unit>) RefundRequestScreenComposables::secondUndefinedStatePreview);
    public static Function2 screenContentLambda = ComposableLambdaKt.composableLambdaInstance(-741141223, false,
            (Function2<androidx.compose.runtime.r, Integer, Unit>) RefundRequestScreenComposables::screenContentPreview);
    /**
     * spacerLambda, lazyItemLambda and retryButtonLambda take a LazyItemScope, so they fit the
     * item slots of a lazy list; their bodies never read that scope.
     */
    public static Function3 spacerLambda = ComposableLambdaKt.composableLambdaInstance(-1781035885, false,
            (Function3) (itemScope, composer, changed) -> spacerItemContent((LazyItemScope) itemScope, androidx.compose.runtime.r.of((Composer) composer), (Integer) changed));
    public static Function3 lazyItemLambda = ComposableLambdaKt.composableLambdaInstance(576178059, false,
            (Function3) (itemScope, composer, changed) -> dividerItemContent((LazyItemScope) itemScope, androidx.compose.runtime.r.of((Composer) composer), (Integer) changed));
    public static Function3 retryButtonLambda = ComposableLambdaKt.composableLambdaInstance(648087434, false,
            (Function3) (itemScope, composer, changed) -> retryItemContent((LazyItemScope) itemScope, androidx.compose.runtime.r.of((Composer) composer), (Integer) changed));

    /**
     * Draws a RefundRequestDivider whose modifier gets the theme's item spacing as the only
     * nonzero value passed to e3.q, so the gap follows SaltTheme rather than a fixed size.
     */
    public static Unit dividerItemContent(LazyItemScope itemScope, androidx.compose.runtime.r composer, int changed) {
        // The body runs unless the flags masked with 0x11 equal 16; in that case skipToGroupEnd
        // keeps what was emitted before. The two-argument bodies below test (changed & 3) != 2
        // instead.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(576178059, changed, -1, "com.renmero.mobile.android.feature.refund.ui.composable.ComposableSingletons$RefundRequestScreenKt.lambda$576178059.<anonymous> (RefundRequestScreen.kt:265)");
            }
            RefundRequestScreenKt.RefundRequestDivider(e3.q(Modifier.Companion, 0.0f, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing(), 0.0f, 0.0f, 13, null), composer, 0, 0);
            // traceEventEnd is guarded by the same check as traceEventStart, so start and end stay
            // paired whenever tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previous output in place: nothing is emitted and the theme
            // spacing is not read again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits an empty Spacer sized through a4.i with the theme's item spacing, the same value
     * dividerItemContent uses for its divider offset.
     */
    public static Unit spacerItemContent(LazyItemScope itemScope, androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1781035885, changed, -1, "com.renmero.mobile.android.feature.refund.ui.composable.ComposableSingletons$RefundRequestScreenKt.lambda$-1781035885.<anonymous> (RefundRequestScreen.kt:283)");
            }
            SpacerKt.Spacer(a4.i(Modifier.Companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Wraps emptyStateLambda in a SaltBox, so this item shows exactly what emptyStateContent
     * renders. Changing the retry text means changing emptyStateContent.
     */
    public static Unit retryItemContent(LazyItemScope itemScope, androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(648087434, changed, -1, "com.renmero.mobile.android.feature.refund.ui.composable.ComposableSingletons$RefundRequestScreenKt.lambda$648087434.<anonymous> (RefundRequestScreen.kt:289)");
            }
            // The tag request_refund_screen_retry lets UI tests find this item, so any lookup by
            // that string breaks if it is renamed.
            SaltBoxKt.SaltBox(TestTagKt.testTag(Modifier.Companion, "request_refund_screen_retry"), false, false, null, emptyStateLambda, composer, 24582, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders EmptyOrError with the refund retry title and message, both resolved through
     * stringResource with this composer; the remaining arguments are passed as null, 0L or false.
     */
    public static Unit emptyStateContent(y boxScope, androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-222267141, changed, -1, "com.renmero.mobile.android.feature.refund.ui.composable.ComposableSingletons$RefundRequestScreenKt.lambda$-222267141.<anonymous> (RefundRequestScreen.kt:290)");
            }
            EmptyOrErrorKt.EmptyOrError(StringResources_androidKt.stringResource(ResourceIds.refundRetryTitle, composer, 0), null, null, 0L, StringResources_androidKt.stringResource(ResourceIds.refundRetryMessage, composer, 0), null, null, null, null, false, composer, 0, 1006);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders RefundProductsList for UndefinedState with "123456". The body matches
     * undefinedStatePreview except for its lambda key and its own no-op selection callback.
     */
    public static Unit secondUndefinedStatePreview(androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1502753969, changed, -1, "com.renmero.mobile.android.feature.refund.ui.composable.ComposableSingletons$RefundRequestScreenKt.lambda$-1502753969.<anonymous> (RefundRequestScreen.kt:466)");
            }
            // UndefinedState is a singleton, so every run passes the same state object.
            ProductsViewState.UndefinedState undefinedState = ProductsViewState.UndefinedState.INSTANCE;
            // rememberedValue returns the cached callback after the first run. A new lambda is
            // created and stored only while the slot still holds Empty, so later runs pass the
            // same instance to RefundProductsList.
            Object onSelection = composer.rememberedValue();
            if (onSelection == Composer.Companion.getEmpty()) {
                onSelection = (Function1<Pair, Unit>) pair -> onSecondUndefinedStateSelection(pair);
                composer.updateRememberedValue(onSelection);
            }
            RefundRequestScreenKt.RefundProductsList("123456", undefinedState, (Function1) onSelection, null, null, composer, 438, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as the undefined-state bodies, except that the state comes from
     * previewProductsLoaded, so the list shows whatever items that function builds.
     */
    public static Unit productsLoadedPreview(androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1184893467, changed, -1, "com.renmero.mobile.android.feature.refund.ui.composable.ComposableSingletons$RefundRequestScreenKt.lambda$-1184893467.<anonymous> (RefundRequestScreen.kt:399)");
            }
            // previewProductsLoaded is called on every run of the body; only the selection
            // callback is cached.
            ProductsViewState.ProductsLoaded productsLoaded = RefundRequestScreenKt.previewProductsLoaded();
            Object onSelection = composer.rememberedValue();
            if (onSelection == Composer.Companion.getEmpty()) {
                onSelection = (Function1<Pair, Unit>) pair -> onProductsLoadedSelection(pair);
                composer.updateRememberedValue(onSelection);
            }
            RefundRequestScreenKt.RefundProductsList("123456", productsLoaded, (Function1) onSelection, null, null, composer, 390, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the full RefundRequestContent with loaded products, a NotificationState, a selection
     * callback, a NoOpRefundRequestListener and two action callbacks.
     */
    public static Unit screenContentPreview(androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-741141223, changed, -1, "com.renmero.mobile.android.feature.refund.ui.composable.ComposableSingletons$RefundRequestScreenKt.lambda$-741141223.<anonymous> (RefundRequestScreen.kt:478)");
            }
            ProductsViewState.ProductsLoaded productsLoaded = RefundRequestScreenKt.previewProductsLoaded();
            // A new NotificationState is built on every run of the body rather than remembered.
            NotificationState notificationState = new NotificationState(null, 1, null);
            Object onSelection = composer.rememberedValue();
            if (onSelection == Composer.Companion.getEmpty()) {
                onSelection = (Function1<Pair, Unit>) pair -> onScreenContentSelection(pair);
                composer.updateRememberedValue(onSelection);
            }
            Function1 function1 = (Function1) onSelection;
            // The listener is constructed directly and not cached. It holds no state and ignores
            // all four callbacks, so a new instance behaves like the previous one.
            NoOpRefundRequestListener noOpRefundRequestListener = new NoOpRefundRequestListener();
            // The three rememberedValue reads each take their own slot in a fixed order:
            // onSelection, then firstAction, then secondAction. The body must reach them in that
            // order on every run so that each one gets back its own cached lambda.
            Object firstAction = composer.rememberedValue();
            if (firstAction == Composer.Companion.getEmpty()) {
                firstAction = (Function0<Unit>) () -> onScreenContentFirstAction();
                composer.updateRememberedValue(firstAction);
            }
            Function0 function0 = (Function0) firstAction;
            Object secondAction = composer.rememberedValue();
            if (secondAction == Composer.Companion.getEmpty()) {
                secondAction = (Function0<Unit>) () -> onScreenContentSecondAction();
                composer.updateRememberedValue(secondAction);
            }
            RefundRequestScreenKt.RefundRequestContent("123456", productsLoaded, notificationState, function1, null, null, noOpRefundRequestListener, function0, (Function0) secondAction, composer, NotificationState.$stable << 6 | 0x6c00c06, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders RefundProductsList for the UndefinedState singleton, caching its selection callback
     * the same way secondUndefinedStatePreview does.
     */
    public static Unit undefinedStatePreview(androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1790560451, changed, -1, "com.renmero.mobile.android.feature.refund.ui.composable.ComposableSingletons$RefundRequestScreenKt.lambda$1790560451.<anonymous> (RefundRequestScreen.kt:454)");
            }
            ProductsViewState.UndefinedState undefinedState = ProductsViewState.UndefinedState.INSTANCE;
            Object onSelection = composer.rememberedValue();
            if (onSelection == Composer.Companion.getEmpty()) {
                onSelection = (Function1<Pair, Unit>) pair -> onUndefinedStateSelection(pair);
                composer.updateRememberedValue(onSelection);
            }
            RefundRequestScreenKt.RefundProductsList("123456", undefinedState, (Function1) onSelection, null, null, composer, 438, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders RefundRequestDivider with a null modifier, unlike dividerItemContent, which passes a
     * spacing modifier.
     */
    public static Unit dividerPreview(androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(175619877, changed, -1, "com.renmero.mobile.android.feature.refund.ui.composable.ComposableSingletons$RefundRequestScreenKt.lambda$175619877.<anonymous> (RefundRequestScreen.kt:499)");
            }
            RefundRequestScreenKt.RefundRequestDivider(null, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders RefundOrderAction for "123456" with a remembered action callback that does nothing.
     */
    public static Unit orderActionPreview(androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1438458539, changed, -1, "com.renmero.mobile.android.feature.refund.ui.composable.ComposableSingletons$RefundRequestScreenKt.lambda$1438458539.<anonymous> (RefundRequestScreen.kt:507)");
            }
            Object onAction = composer.rememberedValue();
            if (onAction == Composer.Companion.getEmpty()) {
                onAction = (Function0<Unit>) () -> onOrderAction();
                composer.updateRememberedValue(onAction);
            }
            RefundRequestScreenKt.RefundOrderAction("123456", (Function0) onAction, composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * These are the callbacks handed to the rendering bodies. Each one returns Unit.INSTANCE and
     * ignores any Pair argument, so selecting or clicking in the rendered content changes no
     * state.
     */
    public static final Unit onScreenContentSecondAction() {
        return Unit.INSTANCE;
    }

    public static final Unit onOrderAction() {
        return Unit.INSTANCE;
    }

    public static final Unit onUndefinedStateSelection(Pair pair) {
        return Unit.INSTANCE;
    }

    public static final Unit onProductsLoadedSelection(Pair pair) {
        return Unit.INSTANCE;
    }

    public static final Unit onSecondUndefinedStateSelection(Pair pair) {
        return Unit.INSTANCE;
    }

    public static final Unit onScreenContentSelection(Pair pair) {
        return Unit.INSTANCE;
    }

    public static final Unit onScreenContentFirstAction() {
        return Unit.INSTANCE;
    }

    /**
     * Each of the three getters returns the shared static lambda, so every caller reuses the
     * instance built at class load instead of getting a new one.
     */
    public final Function3 getSpacerLambda$feature_refund_release() {
        return spacerLambda;
    }

    public final Function3 getLazyItemLambda$feature_refund_release() {
        return lazyItemLambda;
    }

    public final Function3 getRetryButtonLambda$feature_refund_release() {
        return retryButtonLambda;
    }
}
