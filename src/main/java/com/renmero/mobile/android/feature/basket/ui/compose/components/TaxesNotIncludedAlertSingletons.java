/*
 * Holds one shared composable lambda that renders the taxes-not-included info banner for a given
 * text. Its Function4 shape (item scope, text, composer, flags) matches the component parameter of
 * BasketComponentScope.basketComponent, which passes its content as the second argument.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.components;

import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class TaxesNotIncludedAlertSingletons {

    public static final TaxesNotIncludedAlertSingletons INSTANCE = new TaxesNotIncludedAlertSingletons();

    public static Function4 taxesNotIncludedAlertItem = p.b(-537438472, false,
            (Function4) (itemScope, text, composer, changed) -> taxesNotIncludedAlert((e) itemScope, (String) text, (r) composer, (Integer) changed));

    public static final Unit taxesNotIncludedAlert(e item, String text, r composer, int changed) {
        // Adds the text's flag (32 or 16, from W) when it is absent, and skips rendering when
        // changed & 145 equals 144.
        if ((changed & 48) == 0) {
            changed |= composer.W(text) ? 32 : 16;
        }
        if (composer.r((changed & 145) != 144, changed & 1)) {
            if (t.j()) {
                t.m(-537438472, changed, -1, "com.renmero.mobile.android.feature.basket.ui.compose.components.ComposableSingletons$TaxesNotIncludedAlertKt.lambda$-537438472.<anonymous> (TaxesNotIncludedAlert.kt:14)");
            }
            androidx.compose.ui.r testTag = v6.a(androidx.compose.ui.r.M0, "taxes_at_checkout_warning");
            // A new Visible state is built on every run.
            AlertBannerState.Visible visible = new AlertBannerState.Visible(false, null, 3, null);
            // In the flags, the text's bits shift down to 4 or 2, 432 is ORed in, and Visible's
            // $stable is shifted up by nine bits.
            SaltAlertBanner.AlertBannerContent(text, testTag, AlertBannerType.Info, visible, composer, ((changed >> 3) & 14) | 432 | (AlertBannerState.Visible.$stable << 9), 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function4 getTaxesNotIncludedAlertItem() {
        return taxesNotIncludedAlertItem;
    }
}
