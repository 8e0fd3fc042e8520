/*
 * Shows an order error through EmptyOrError, built from the error model's icon, title, subtitle
 * and button text plus the theme's icon tint, with onRetry passed along. The modifier is optional:
 * bit 2 of defaults marks it as not supplied, and it is then replaced by r.M0 before use.
 */
package com.renmero.mobile.android.feature.order.composedui.component;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorKt;
import com.renmero.mobile.android.feature.order.composedui.model.OrdersScreenBlock;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class OrdersErrorViewKt {
    public static Unit recomposeOrdersErrorView(OrdersScreenBlock.OrderErrorModel orderErrorModel, r modifier, Function0 onRetry, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        OrdersErrorView(orderErrorModel, modifier, onRetry, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void OrdersErrorView(OrdersScreenBlock.OrderErrorModel orderErrorModel, r modifier, Function0 onRetry, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(1347106165);
        if ((changed & 6) == 0) {
            // Bits 1-3 carry orderErrorModel: 4 if the composer saw a change, 2 if not.
            dirty = (((changed & 8) == 0 ? composer.W(orderErrorModel) : composer.G(orderErrorModel)) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        r currentModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked 0x30, which the skip check reads as unchanged.
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(onRetry) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the unchanged flags of all three parameters, and only exactly 146
        // skips. An unchanged model and onRetry with a defaulted modifier give 2 | 0x30 | 128 =
        // 178, and 178 & 0x93 = 146.
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(1347106165, dirty, -1, "com.renmero.mobile.android.feature.order.composedui.component.OrdersErrorView (OrdersErrorView.kt:16)");
            }
            Integer icon = orderErrorModel.getIcon();
            long iconTint = SaltTheme.INSTANCE.getColors(composer, 6).getIconTint();
            String errorTitle = orderErrorModel.getErrorTitle();
            String subtitle = orderErrorModel.getSubtitle();
            String buttonText = orderErrorModel.getButtonText();
            // The modifier's bits 0x70 pass through in place, and onRetry's bits 0x380 are shifted
            // left by 15 to 0x1c00000, the slot for the eighth argument in the same
            // three-bits-per-parameter layout.
            EmptyOrErrorKt.EmptyOrError(errorTitle, currentModifier, icon, iconTint, subtitle, buttonText, null, onRetry, null, false, composer, dirty & 0x70 | dirty << 15 & 0x1c00000, 832);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The resolved modifier is captured with the original defaults, so a restart resolves it
        // the same way again.
        r finalModifier = currentModifier;
        s4 restartScope = composer.l();
        if (restartScope != null) {
            restartScope.a((restartComposer, restartChanged) -> recomposeOrdersErrorView(orderErrorModel, finalModifier, onRetry, changed, defaults, restartComposer, restartChanged));
        }
    }
}
