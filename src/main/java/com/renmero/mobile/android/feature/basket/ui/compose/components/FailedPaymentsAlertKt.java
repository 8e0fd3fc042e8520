/*
 * Adds the failed-payments error banner to the basket list. failedPaymentsAlert reads the blockers
 * from the basket state and gives them to the component scope only when they report failed
 * payments, passing null otherwise. The lambda it registers calls FailedPaymentsAlert, which shows
 * the blockers' message in an error banner. The banner's button takes its label from a string
 * resource and runs the given callback. The lambda and its trace share the key -858799469.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.components;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.basket.ui.BasketViewState;
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerButton;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public abstract class FailedPaymentsAlertKt {
    /**
     * Compose content for one list item. The bits of i tell whether the caller already knows if
     * the blockers argument changed. It returns Unit so it fits the Function4 the scope expects.
     */
    public static Unit FailedPaymentsAlert(Function0 function0, LazyItemScope eVar, BasketBlockers basketBlockers, Composer composer, int i) {
        int i2 = i;
        // When neither bit of 48 is set, the change state is unknown, so the composer is asked.
        // Bit 64 selects an instance comparison over equality, and the result is recorded as 32
        // for changed or 16 for unchanged.
        if ((i2 & 48) == 0) {
            i2 |= ((i2 & 64) == 0 ? composer.changed(basketBlockers) : composer.changedInstance(basketBlockers)) ? 32 : 16;
        }
        // With 16 and 128 set and the force bit 1 clear, the composer may skip the body, and
        // skipToGroupEnd keeps what was drawn before.
        if (composer.shouldExecute((i2 & 145) != 144, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-858799469, i2, -1, "com.renmero.mobile.android.feature.basket.ui.compose.components.failedPaymentsAlert.<anonymous> (FailedPaymentsAlert.kt:18)");
            }
            // The test tag lets UI tests locate this banner.
            Modifier modifierA = TestTagKt.testTag(Modifier.Companion, "failed_payments_banner");
            SaltAlertBanner.AlertBannerContent(basketBlockers.getMessage().toString(), modifierA, AlertBannerType.Error,
                    new AlertBannerState.Visible(false,
                    new AlertBannerButton(StringResources_androidKt.stringResource(ResourceIds.failed_payments_button, composer, 0), function0), 1, null),
                    composer, AlertBannerState.Visible.$stable << 9 | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final void failedPaymentsAlert(BasketComponentScope basketComponentScope, BasketViewState.Basket.WithItemsOrEditing withItemsState, Function0 function0) {
        // The getClass calls throw NullPointerException at once if any argument is null.
        basketComponentScope.getClass();
        withItemsState.getClass();
        function0.getClass();
        BasketBlockers obj = withItemsState.getFailedPayments();
        BasketComponentScope.basketComponent$default(basketComponentScope, !obj.hasFailedPayments() ? null : obj, false,
                ComposableLambdaKt.composableLambdaInstance(-858799469, true,
                (Function4) (scope, blockers, composer, changed) -> FailedPaymentsAlert(function0,
                (LazyItemScope) scope, (BasketBlockers) blockers, (Composer) composer, (Integer) changed)), 2, null);
    }
}
