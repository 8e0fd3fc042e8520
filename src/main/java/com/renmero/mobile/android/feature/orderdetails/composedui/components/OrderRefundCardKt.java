/*
 * Draws the refund card on order details as a boxed column: a heading, a spacer, and then either a
 * description with a secondary refund button or an info alert banner, chosen by the refund
 * availability status. orderRefundCard tracks which of its four parameters changed, attaches
 * refundCardTag to the caller's modifier, and hands SaltBox a composable lambda. That lambda calls
 * orderRefundCardContent with the model, the click handler and the enabled flag. After each pass
 * orderRefundCard registers orderRefundCardRestart, so the card can be composed again with the
 * same arguments.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.w3;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.ui.c;
import androidx.compose.foundation.layout.k;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderRefundUiModel;
import com.renmero.mobile.android.lib.order.details.domain.model.RefundAvailability;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class OrderRefundCardKt {

    /**
     * Tag string attached to the caller's modifier before it reaches SaltBox; any lookup by tag
     * must use this exact value.
     */
    public static final String refundCardTag = "refund_card";

    /**
     * Body of the SaltBox content lambda; scope is not read. The first argument to composer.r is
     * false only when the masked bits equal 16 (bit 4 set, bit 0 clear), and then the else branch
     * runs instead of the body.
     */
    public static Unit orderRefundCardContent(OrderRefundUiModel orderRefundUiModel, Function0 onRefundClicked, boolean enabled,
            y scope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1139119767, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderRefundCard.<anonymous> (OrderRefundCard.kt:36)");
            }
            androidx.compose.ui.r companion = androidx.compose.ui.r.M0;
            Arrangement.Vertical verticalArrangement = k.a.k();
            c.a alignment = c.a_5;
            z0 measurePolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, companion);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 constructor = uiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            // As in the other bodies of this package, composer.f() decides between building the
            // node with composer.M and calling composer.u. The b6 writes then apply the measure
            // policy, locals, key hash and modifier, and composer.x() closes the column once its
            // children are drawn.
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, uiNode.m());
            b6.g(updater, localMap, uiNode.o());
            b6.g(updater, compositeKeyHash, uiNode.l());
            b6.f(updater, uiNode.j());
            b6.g(updater, materializedModifier, uiNode.n());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String title = h.c(ResourceIds.refundCardTitle, composer, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            j4 titleStyle = theme.getTypography(composer, 6).getTitle();
            sd.h(title, ModifierExtensions.heading$default(companion, false, 1, null), 0L, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131068);
            d4.a(a4.i(companion, theme.getSpacing(composer, 6).getSpacingStandard()), composer, 0);
            // Only the AVAILABLE status shows the button; any other status, including null, falls
            // through to the banner. Both branches show getRefundDescription, either as body text
            // or as banner text.
            if (orderRefundUiModel.getRefundAvailability().getStatus() == RefundAvailability.State.AVAILABLE) {
                // Each branch opens a group with its own key and closes it with R, so the calls
                // balance whichever branch runs.
                composer.X(227768668);
                String message = orderRefundUiModel.getRefundDescription();
                j4 messageStyle = theme.getTypography(composer, 6).getBody();
                sd.h(message, a4.h(companion, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, messageStyle, composer, 48, 0, 131068);
                // Clicks go straight to onRefundClicked, and enabled is passed through unchanged,
                // so the caller alone decides whether the button responds.
                SaltButtonKt.SaltButton(ButtonStyle2.Secondary,
                        onRefundClicked,
                        e3.q(a4.z(a4.h(companion, 0.0F, 1, null), alignment.a(), false, 2, null), 0.0F,
                                theme.getSpacing(composer, 6).getSpacingStandard(), 0.0F, 0.0F, 13, null),
                        h.c(ResourceIds.refundCardButton, composer, 0), null, null, null, enabled, false,
                        null, null, composer, 6, 0, 1904);
                composer.R();
            } else {
                composer.X(228495556);
                Modifier bannerModifier = a4.h(companion, 0.0F, 1, null);
                // A new AlertBannerState.Visible is created on every pass through this branch;
                // this method keeps no banner state between compositions.
                SaltAlertBanner.AlertBannerContent(orderRefundUiModel.getRefundDescription(), bannerModifier, AlertBannerType.Info,
                        new AlertBannerState.Visible(false, null, 2, null), composer,
                        AlertBannerState.Visible.$stable << 9 | 0x1b0, 0);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point used by the scope registered at the end of orderRefundCard. force is
     * ignored, defaults is passed back unchanged, and the low bit of changed is set before w3.a.
     */
    public static Unit orderRefundCardRestart(Modifier modifier, OrderRefundUiModel orderRefundUiModel, boolean enabled,
            Function0 onRefundClicked, int changed, int defaults, r composer, int force) {
        orderRefundCard(modifier, orderRefundUiModel, enabled, onRefundClicked, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * changed holds a three-bit slot per parameter starting at bit 1, in the order modifier,
     * model, enabled, click handler. Bit 0 of defaults means the caller left modifier out.
     */
    public static final void orderRefundCard(Modifier modifier, OrderRefundUiModel orderRefundUiModel, boolean enabled,
            Function0 onRefundClicked, r composer, int changed, int defaults) {
        int dirty = changed;
        r restartComposer = composer.h(76428600);
        int modifierDefaulted = defaults & 1;
        // A defaulted modifier is marked with 6 and is replaced by Modifier.Companion once the
        // body runs. The card then carries only the tag, with nothing from the caller.
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(orderRefundUiModel) : restartComposer.G(orderRefundUiModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.a(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onRefundClicked) ? 2048 : 1024;
        }
        // The masked value equals 1170 only when every slot has its lower state bit set (2, 16,
        // 128 and 1024) and bit 0 is clear. Example: if enabled changes, its slot holds 256, bit
        // 128 is missing, and the body runs.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefaulted != 0) {
                modifier = Modifier.Companion;
            }
            if (t.j()) {
                t.m(76428600, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderRefundCard (OrderRefundCard.kt:34)");
            }
            SaltBoxKt.SaltBox(v6.a(modifier, refundCardTag), false, false, null,
                    p.d(-1139119767, true,
                            (Function3<y, r, Integer, Unit>) (scope, contentComposer, contentChanged) ->
                                    orderRefundCardContent(orderRefundUiModel, onRefundClicked, enabled, scope, contentComposer,
                                            contentChanged),
                            restartComposer, 54),
                    restartComposer, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // Copied into a local because modifier may have been reassigned above, while the lambda
        // needs a fixed value. The restart therefore receives Modifier.Companion when the caller
        // defaulted it.
        Modifier finalModifier = modifier;
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, ignored) -> orderRefundCardRestart(finalModifier, orderRefundUiModel, enabled, onRefundClicked,
                    changed, defaults, nextComposer, ignored));
        }
    }
}
