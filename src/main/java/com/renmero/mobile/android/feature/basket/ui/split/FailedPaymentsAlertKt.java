/*
 * Shows an error alert banner for basket blockers. EmptyOrFailedPaymentsAlert reads the blockers'
 * message, remembers a click handler and passes both to EmptyOrFailedPaymentsAlertBanner. The
 * banner wraps the modifier through g0.o with that handler and hands everything to
 * SaltAlertBanner.AlertBannerContent as AlertBannerType.Error. A click runs notifyAlertClicked,
 * which gives the blockers' failed payment ids to the caller's onClick. Each composable registers
 * a recompose* method that replays its arguments whenever a restart scope is returned.
 */
package com.renmero.mobile.android.feature.basket.ui.split;

import androidx.compose.foundation.g0;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.runtime.s4;

import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class FailedPaymentsAlertKt {

    /**
     * Restart callback of EmptyOrFailedPaymentsAlert. It replays the captured arguments with bit 0
     * of changed forced on, so 6 becomes 7 before w3.a, and it ignores scopeChanged.
     */
    public static Unit recomposeAlert(androidx.compose.ui.r modifier, BasketBlockers basketBlockers, Function1 onClick,
            int changed, int defaults, r composer, int scopeChanged) {
        EmptyOrFailedPaymentsAlert(modifier, basketBlockers, onClick, composer, w3.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart callback of EmptyOrFailedPaymentsAlertBanner, replaying message and onClick the same
     * way.
     */
    public static Unit recomposeAlertBanner(androidx.compose.ui.r modifier, String message, Function0 onClick, int changed,
            int defaults, r composer, int scopeChanged) {
        EmptyOrFailedPaymentsAlertBanner(modifier, message, onClick, composer, w3.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    public static final void EmptyOrFailedPaymentsAlert(androidx.compose.ui.r modifier, BasketBlockers basketBlockers,
            Function1 onClick, r parentComposer, int changed, int defaults) {
        // Slots are 0x6 for modifier, 0x30 for basketBlockers (with bit 0x40 selecting how it is
        // checked) and 0x180 for onClick.
        int dirty = changed;
        r composer = parentComposer.h(-1672365658);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // When bit 0x40 of changed is clear, basketBlockers is checked with composer.W;
            // otherwise it is checked with composer.G. Either way its slot gets 32 or 16.
            dirty |= ((changed & 0x40) == 0 ? composer.W(basketBlockers) : composer.G(basketBlockers)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(onClick) ? 256 : 128;
        }
        int notChanged = 0;
        androidx.compose.ui.r actualModifier;
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            actualModifier = modifierDefault != 0 ? androidx.compose.ui.r.M0 : modifier;
            if (t.j()) {
                t.m(-1672365658, dirty, -1,
                        "com.renmero.mobile.android.feature.basket.ui.split.EmptyOrFailedPaymentsAlert (FailedPaymentsAlert.kt:17)");
            }
            // basketBlockers must be non-null, because getMessage() is called on it directly. The
            // message is turned into a String on every run of this body.
            String message = basketBlockers.getMessage().toString();
            // The remembered click handler is rebuilt when the callback or the blockers change.
            int invalid = ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.G(basketBlockers) ? 1 : notChanged);
            Object clickHandler = composer.E();
            if (invalid != 0 || clickHandler == r.a.a()) {
                clickHandler = (Function0) () -> notifyAlertClicked(onClick, basketBlockers);
                composer.v(clickHandler);
            }
            // Only the modifier's bits (dirty & 0xe) are forwarded, and defaults is 0, so the
            // banner uses actualModifier as given and computes the message and handler slots
            // itself.
            EmptyOrFailedPaymentsAlertBanner(actualModifier, message, (Function0) clickHandler, composer,
                    dirty & 0xe, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
            // On the skipped path actualModifier keeps the raw argument, so the restart lambda
            // replays exactly what was passed in.
            actualModifier = modifier;
        }
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r restartModifier = actualModifier;
            scope.a((restartComposer, restartChanged) -> recomposeAlert(restartModifier, basketBlockers, onClick,
                    changed, defaults, restartComposer, restartChanged));
        }
    }

    public static final void EmptyOrFailedPaymentsAlertBanner(androidx.compose.ui.r modifier, String message, Function0 onClick,
            r parentComposer, int changed, int defaults) {
        // Slots are 0x6 for modifier, 0x30 for message and 0x180 for onClick, which matches the
        // skip test of mask 0x93 against 146.
        int dirty = changed;
        r composer = parentComposer.h(-987265300);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(message) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(onClick) ? 256 : 128;
        }
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-987265300, dirty, -1,
                        "com.renmero.mobile.android.feature.basket.ui.split.EmptyOrFailedPaymentsAlert (FailedPaymentsAlert.kt:30)");
            }
            // dirty >> 3 & 0xe moves the message slot down into the first slot, because message is
            // the first argument of AlertBannerContent; for example, message bits 32 become 4.
            SaltAlertBanner.AlertBannerContent(message,
                    g0.o(actualModifier, false, null, null, null, onClick, 15, null),
                    AlertBannerType.Error, null, composer, dirty >> 3 & 0xe | 0x180, 8);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // When composer.l() returns a scope, the resolved modifier, message, onClick and the
        // original changed and defaults are replayed through recomposeAlertBanner.
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r restartModifier = actualModifier;
            scope.a((restartComposer, restartChanged) -> recomposeAlertBanner(restartModifier, message, onClick,
                    changed, defaults, restartComposer, restartChanged));
        }
    }

    /**
     * Only getFailedPaymentIds() reaches onClick, and whatever onClick returns is discarded.
     */
    public static final Unit notifyAlertClicked(Function1 onClick, BasketBlockers basketBlockers) {
        onClick.invoke(basketBlockers.getFailedPaymentIds());
        return Unit.INSTANCE;
    }
}
