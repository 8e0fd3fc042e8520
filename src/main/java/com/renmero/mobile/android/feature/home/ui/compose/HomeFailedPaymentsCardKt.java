package com.renmero.mobile.android.feature.home.ui.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.StyleIds;
import com.renmero.mobile.android.feature.home.ui.HomeUiState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerButton;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class HomeFailedPaymentsCardKt {
    // Re-runs the composable when its restart scope is invalidated.
    public static Unit restartHomeFailedPaymentsCard(HomeUiState.FailedPayments failedPayments, boolean showBanner, Function0<Unit> onClick, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int scopeChanged) {
        HomeFailedPaymentsCardContent(failedPayments, showBanner, onClick, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void HomeFailedPaymentsCardContent(final HomeUiState.FailedPayments failedPayments, final boolean showBanner, final Function0<Unit> onClick, r modifier, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int dirty;
        // A null onClick throws NullPointerException here, before any composer call.
        onClick.getClass();
        androidx.compose.runtime.r composer = parentComposer.h(1168840834);
        // dirty holds one slot per parameter: failedPayments in 2/4, showBanner in 16/32, onClick
        // in 128/256 and modifier in 1024/2048. A slot is copied from changed when the caller
        // filled it; otherwise a composer check picks the higher value when true and the lower
        // when false.
        if ((changed & 6) == 0) {
            dirty = (composer.W(failedPayments) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.a(showBanner) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.G(onClick) ? 256 : 128;
        }
        // When defaults has 8, the modifier slot becomes 3072 and no check runs for it.
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.W(modifier) ? 2048 : 1024;
        }
        // The first argument is false only when the masked bits equal 1170, meaning bit 0 is clear
        // and every slot holds its lower value, e.g. 2|16|128|1024 = 1170. A defaulted modifier
        // gives 3072 & 1171 = 1024, which counts the same as the lower value. When composer.r
        // returns false, only composer.N runs.
        if (composer.r((dirty & 1171) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(1168840834, dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.HomeFailedPaymentsCard (HomeFailedPaymentsCard.kt:20)");
            }
            // A null failedPayments draws nothing. Every branch, even an empty one, calls X with
            // its own number and then a matching R, so the X and R calls stay balanced on all
            // paths.
            if (failedPayments == null) {
                composer.X(1637664806);
                composer.R();
            } else {
                composer.X(1637664807);
                if (showBanner) {
                    composer.X(-2081356764);
                    // The button text comes from StyleIds.failedPaymentsPlural, with the number of
                    // failed orders as the count, e.g. three orders pass 3.
                    String message = h.a(StyleIds.failedPaymentsPlural, failedPayments.getOrders().size(), composer, 0);
                    r bannerModifier = v6.a(a4.h(modifier, 0.0f, 1, null), "home_order_failed_payment_card");
                    SaltAlertBanner.AlertBanner(failedPayments.getTitle().toString(), bannerModifier, null, new AlertBannerState.Visible(false, new AlertBannerButton(message, onClick), 1, null), composer, AlertBannerState.Visible.NO_FLAGS << 9, 4);
                    composer.R();
                } else {
                    composer.X(-2080710011);
                    composer.R();
                }
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // A final copy is needed because modifier is reassigned above, and Java lambdas capture
        // only effectively final locals.
        final r restartModifier = modifier;
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> restartHomeFailedPaymentsCard(failedPayments, showBanner, onClick, restartModifier, changed, defaults, nextComposer, nextChanged));
        }
    }
}
