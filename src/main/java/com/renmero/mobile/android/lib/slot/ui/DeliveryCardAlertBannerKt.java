/*
 * Shows one always-visible SaltAlertBanner with the given message, type and dismissible flag. The
 * caller's modifier gets medium spacing from SaltTheme and is then passed to the banner. Change
 * bits decide whether the body runs, and a restart lambda re-invokes it with the same arguments.
 */
package com.renmero.mobile.android.lib.slot.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class DeliveryCardAlertBannerKt {
    /**
     * Change slots: modifier at mask 6, message 48, type 384, dismissible 3072; bit 0 of defaults
     * marks the modifier as omitted, which becomes Modifier.Companion.
     */
    public static final void DeliveryCardAlertBanner(Modifier modifier, final String message, final AlertBannerType alertBannerType, final boolean dismissible, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(280714683);
        int modifierDefault = defaults & 1;
        Modifier bannerModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            bannerModifier = modifier;
        } else if ((changed & 6) == 0) {
            bannerModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            bannerModifier = modifier;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(message) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // The enum is compared through its ordinal, so alertBannerType must be non-null.
            dirty |= restartComposer.changed(alertBannerType.ordinal()) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(dismissible) ? 2048 : 1024;
        }
        // As in the other views, 1171 holds the low bit of each slot plus bit 0; the body is
        // skipped only when all four slots read same or static and no force is set.
        if (restartComposer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                bannerModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(280714683, dirty, -1, "com.renmero.mobile.android.lib.slot.ui.DeliveryCardAlertBanner (DeliveryCardAlertBanner.kt:21)");
            }
            // The banner takes message, modifier, type, state: dirty>>3 moves message from bits
            // 4-6 to 1-3, type stays at 7-9, and the state's stability goes to slot 10-12; a new
            // Visible state is built on every run.
            SaltAlertBanner.AlertBannerContent(message, a4.h(e3.q(bannerModifier, 0.0f, SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getMedium(), 0.0f, 0.0f, 13, null), 0.0f, 1, null), alertBannerType, new AlertBannerState.Visible(dismissible, null, 2, null), restartComposer, dirty >> 3 & 14 | dirty & 896 | AlertBannerState.Visible.$stable << 9, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The captured modifier and the unchanged defaults mean an omitted modifier is
            // defaulted again on restart.
            Modifier finalModifier = bannerModifier;
            scopeUpdateScope.updateScope((nextComposer, force) -> DeliveryCardAlertBanner$lambda$0(finalModifier, message, alertBannerType, dismissible, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Restart entry: setting bit 0 of changed forces the body to run.
     */
    public static Unit DeliveryCardAlertBanner$lambda$0(Modifier modifier, String message, AlertBannerType alertBannerType, boolean dismissible, int changed, int defaults, Composer composer, int force) {
        DeliveryCardAlertBanner(modifier, message, alertBannerType, dismissible, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
