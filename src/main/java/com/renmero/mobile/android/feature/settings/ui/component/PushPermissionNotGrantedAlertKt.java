/*
 * Renders an action-type alert banner through SaltAlertBanner.AlertBannerContent, with a message
 * string, one button whose label comes from a second string, and the caller's callback attached to
 * that button. PushPermissionNotGrantedAlert builds a change mask from $changed and the callback,
 * runs the body only when composer.r allows it, and otherwise calls N(). It then registers
 * restartPushPermissionNotGrantedAlert, which reruns the composable with the same action and
 * $changed.
 */
package com.renmero.mobile.android.feature.settings.ui.component;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerButton;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PushPermissionNotGrantedAlertKt {
    // Called by the recompose scope to run the composable again
    public static Unit restartPushPermissionNotGrantedAlert(Function0<Unit> action, int $changed, r composer, int flags) {
        PushPermissionNotGrantedAlert(action, composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    public static final void PushPermissionNotGrantedAlert(final Function0<Unit> action, r composer, final int $changed) {
        r $composer = composer.h(-1000825556);
        int i;
        // If the two low bits of $changed are clear, the mask gets 4 when $composer.G(action) is
        // true and 2 otherwise; e.g. $changed 0 with G true gives i = 4.
        if (($changed & 6) == 0) {
            i = ($composer.G(action) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        // r receives false only when the two low bits of i equal 2, e.g. i = 2; for i = 4 it
        // receives true. The body runs only when r returns true.
        if ($composer.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(-1000825556, i, -1, "com.renmero.mobile.android.feature.settings.ui.component.PushPermissionNotGrantedAlert (PushPermissionNotGrantedAlert.kt:22)");
            }
            androidx.compose.ui.r modifier = v6.a(a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null), "push_permission_not_granted_alert");
            String message = h.c(ResourceIds.pushPermissionNotGrantedMessage, $composer, 0);
            String actionLabel = h.c(ResourceIds.pushPermissionNotGrantedActionLabel, $composer, 0);
            // The button carries the caller's action object as given, so tapping it runs exactly
            // that callback, and the state's first value is false.
            AlertBannerState.Visible contentState = new AlertBannerState.Visible(false, new AlertBannerButton(actionLabel, action), 1, null);
            AlertBannerType alertBannerTypeAction = AlertBannerType.Action;
            int contentsStability = AlertBannerState.Visible.$stable;
            // Message, modifier, type and state are passed by position; the flags combine the
            // constant 432 with Visible.$stable shifted 9 bits left.
            SaltAlertBanner.AlertBannerContent(message, modifier, alertBannerTypeAction, contentState, $composer, (contentsStability << 9) | 432, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        // The lambda captures the original $changed, not i, and
        // restartPushPermissionNotGrantedAlert ORs 1 into it before w3.a, so every rerun sees the
        // low bit set.
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((nextComposer, flags) -> restartPushPermissionNotGrantedAlert(action, $changed, nextComposer, flags));
        }
    }
}
