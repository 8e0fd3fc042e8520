/*
 * Holds composable lambdas for the update-failed-payment screen: an alert banner item and two
 * payment-method list entries. The list entries differ only in the boolean they pass and in their
 * own handlers, all of which do nothing. Each lambda is built once as a static field by
 * composableLambdaInstance and wraps one static content method. Each uses the same key that its
 * body later passes to traceEventStart. The list bodies store their click and action lambdas in
 * the composition, so recompositions reuse the same instances.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class UpdateFailedPaymentComposables {
    /**
     * Shared instance; the lambdas are static and do not depend on it.
     */
    public static final UpdateFailedPaymentComposables INSTANCE = new UpdateFailedPaymentComposables();
    /**
     * The false argument marks the lambda as untracked. The arguments arrive as Objects, and the
     * Integer changed value is unboxed into the int parameter.
     */
    public static Function3 alertBannerLambda = ComposableLambdaKt.composableLambdaInstance(-1197831301, false,
            (Function3) (scope, composer, changed) -> alertBannerContent((LazyItemScope) scope, (Composer) composer,
                    (Integer) changed));
    public static Function2 loadingListLambda = ComposableLambdaKt.composableLambdaInstance(1514250209, false,
            (Function2) (composer, changed) -> loadingListContent((Composer) composer, (Integer) changed));
    public static Function2 emptyListLambda = ComposableLambdaKt.composableLambdaInstance(-1976968107, false,
            (Function2) (composer, changed) -> emptyListContent((Composer) composer, (Integer) changed));

    public static Unit emptyListContent(Composer composer, int changed) {
        // When shouldExecute declines, the else branch calls skipToGroupEnd, so the earlier output
        // for this group is kept.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Start and end sit behind the same tracing check, so an event opened here is closed
            // below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1976968107, changed, -1, "com.renmero.mobile.android.feature.updatepayment.ui.ComposableSingletons$UpdateFailedPaymentScreenKt.lambda$-1976968107.<anonymous> (UpdateFailedPaymentScreen.kt:528)");
            }
            // Both list bodies read the same payment method list.
            List paymentMethods = UpdateFailedPaymentScreenKt.getPaymentMethods();
            // Remembered slots are read in a fixed order, the click handler first and the action
            // second; swapping the reads would give each lambda the other's stored value.
            Object onPaymentMethodClick = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Empty marks a slot with nothing stored yet, so the lambda is created on first
            // composition only and reused after that.
            if (onPaymentMethodClick == companion.getEmpty()) {
                onPaymentMethodClick = (Function1) paymentMethod -> onEmptyListPaymentMethodClick(
                        (UpdateFailedPaymentState.PaymentMethod) paymentMethod);
                composer.updateRememberedValue(onPaymentMethodClick);
            }
            Function1 function1 = (Function1) onPaymentMethodClick;
            Object onAction = composer.rememberedValue();
            if (onAction == companion.getEmpty()) {
                onAction = (Function0) () -> onEmptyListAction();
                composer.updateRememberedValue(onAction);
            }
            // The empty-list entry passes true here, where the loading entry passes false.
            UpdateFailedPaymentScreenKt.PaymentMethodsListEntry(paymentMethods, true, function1, (Function0) onAction, composer, 3504);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit loadingListContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1514250209, changed, -1, "com.renmero.mobile.android.feature.updatepayment.ui.ComposableSingletons$UpdateFailedPaymentScreenKt.lambda$1514250209.<anonymous> (UpdateFailedPaymentScreen.kt:515)");
            }
            List paymentMethods = UpdateFailedPaymentScreenKt.getPaymentMethods();
            Object onPaymentMethodClick = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (onPaymentMethodClick == companion.getEmpty()) {
                onPaymentMethodClick = (Function1) paymentMethod -> onLoadingListPaymentMethodClick(
                        (UpdateFailedPaymentState.PaymentMethod) paymentMethod);
                composer.updateRememberedValue(onPaymentMethodClick);
            }
            Function1 function1 = (Function1) onPaymentMethodClick;
            Object onAction = composer.rememberedValue();
            if (onAction == companion.getEmpty()) {
                onAction = (Function0) () -> onLoadingListAction();
                composer.updateRememberedValue(onAction);
            }
            // Apart from this false and its own no-op handlers, this body matches emptyListContent
            // line for line.
            UpdateFailedPaymentScreenKt.PaymentMethodsListEntry(paymentMethods, false, function1, (Function0) onAction, composer, 3504);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit alertBannerContent(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1197831301, changed, -1, "com.renmero.mobile.android.feature.updatepayment.ui.ComposableSingletons$UpdateFailedPaymentScreenKt.lambda$-1197831301.<anonymous> (UpdateFailedPaymentScreen.kt:286)");
            }
            // The banner text is resolved from updateFailedPaymentAlert during composition; the
            // other three content arguments are null.
            SaltAlertBanner.AlertBannerContent(StringResources_androidKt.stringResource(ResourceIds.updateFailedPaymentAlert, composer, 0), null, null, null, composer, 0, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * These four handlers do nothing and return Unit, so clicks and actions in the preset lists
     * have no effect.
     */
    public static final Unit onLoadingListPaymentMethodClick(UpdateFailedPaymentState.PaymentMethod paymentMethod) {
        return Unit.INSTANCE;
    }

    public static final Unit onLoadingListAction() {
        return Unit.INSTANCE;
    }

    public static final Unit onEmptyListPaymentMethodClick(UpdateFailedPaymentState.PaymentMethod paymentMethod) {
        return Unit.INSTANCE;
    }

    public static final Unit onEmptyListAction() {
        return Unit.INSTANCE;
    }

    /**
     * Reads the static field on each call, so a reassignment of alertBannerLambda is seen here.
     */
    public final Function3 getAlertBannerLambda() {
        return alertBannerLambda;
    }
}
