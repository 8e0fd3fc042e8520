/*
 * Draws the full-width primary confirm button of the marketing-preferences onboarding screen: a
 * SaltButton with page-margin padding, the confirmButtonText string, a test tag, and enabled and
 * onClick passed through. A dirty bitmask built from the incoming changed flags decides whether
 * the drawing branch runs. At the end a restart lambda is registered that calls the function again
 * with the same arguments.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.component;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ConfirmButtonKt {

    public static final void MarketingPreferencesOnboardingConfirmButton(boolean enabled, Function0 onClick, r composer, int changed) {
        int dirty = changed;
        r restartComposer = composer.h(-243501191);
        // dirty holds enabled in its low slot (4 or 2) and onClick in the next slot (32 or 16),
        // and only when the caller left that slot zero.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(enabled) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onClick) ? 32 : 16;
        }
        // The condition is false only when the masked bits equal 18: with changed 0, enabled
        // giving 2 and onClick giving 16, dirty is 18; if enabled gives 4 instead, dirty is 20,
        // masks to 16, and the button is drawn.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-243501191, dirty, -1,
                        "com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.component.MarketingPreferencesOnboardingConfirmButton (MarketingPreferencesOnboardingConfirmButton.kt:22)");
            }
            androidx.compose.ui.r fillWidth = a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            SaltSpacing spacing = saltTheme.getSpacing(restartComposer, 6);
            int spacingStable = SaltSpacing.$stable;
            // Horizontal page margins plus a bottom margin of the same size
            androidx.compose.ui.r buttonModifier = v6.a(e3.q(e3.o(fillWidth, spacing.getPageMargins(restartComposer, spacingStable), 0.0F, 2, null), 0.0F, 0.0F, 0.0F,
                    saltTheme.getSpacing(restartComposer, 6).getPageMargins(restartComposer, spacingStable), 7, null), "marketing_preferences_onboarding_confirm_button");
            // The packed flags keep onClick's bits (dirty & 0x70), add 6, and move enabled's bits
            // up by 21: enabled slot 4 becomes 0x800000, inside the 0x1c00000 mask.
            SaltButtonKt.SaltButton(ButtonStyle2.Primary, onClick, buttonModifier, androidx.compose.ui.res.h.c(ResourceIds.confirmButtonText, restartComposer, 0), null, null, null, enabled, false, null,
                    null, restartComposer, dirty & 0x70 | 6 | dirty << 21 & 0x1c00000, 0, 1904);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // The restart lambda is registered only when the returned scope is non-null.
        s4 updateScope = restartComposer.l();
        if (updateScope != null) {
            updateScope.a((restart, flags) -> MarketingPreferencesOnboardingConfirmButton$lambda$3(enabled, onClick, changed, restart, flags));
        }
    }

    /**
     * Restart target: re-runs the button with the original enabled, onClick and changed, with bit
     * 0 set; the second int is ignored.
     */
    public static Unit MarketingPreferencesOnboardingConfirmButton$lambda$3(boolean enabled, Function0 onClick, int changed, r composer, int ignored) {
        MarketingPreferencesOnboardingConfirmButton(enabled, onClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
