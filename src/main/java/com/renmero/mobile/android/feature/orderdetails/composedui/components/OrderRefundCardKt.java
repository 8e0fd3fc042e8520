package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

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

/**
 * Refund card shown in the order details screen. Its content depends on the refund availability
 * status.
 */
public abstract class OrderRefundCardKt {

    /**
     * The test tag applied to the card's box; tests find the card by this value.
     */
    public static final String refundCardTag = "refund_card";

    public static Unit orderRefundCardContent(OrderRefundUiModel orderRefundUiModel, Function0 onRefundClicked, boolean enabled,
            y scope, Composer composer, int changed) {
        // Runs unless the scope slot reports unchanged and bit 0 is clear, which is a masked value
        // of exactly 16.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1139119767, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderRefundCard.<anonymous> (OrderRefundCard.kt:36)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.k();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, alignment.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.t();
            Modifier materializedModifier = ComposedModifierKt.h(composer, companion);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 constructor = uiNode.k();
            if (composer.k() == null) {
                ComposablesKt.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            Composer updater = Updater.c(composer);
            Updater.g(updater, measurePolicy, uiNode.m());
            Updater.g(updater, localMap, uiNode.o());
            Updater.g(updater, compositeKeyHash, uiNode.l());
            Updater.f(updater, uiNode.j());
            Updater.g(updater, materializedModifier, uiNode.n());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String title = StringResources_androidKt.c(ResourceIds.refundCardTitle, composer, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography(composer, 6).getTitle();
            // The title is marked as a semantic heading for accessibility, ahead of the
            // status-specific content.
            TextKt.h(title, ModifierExtensions.semanticHeading$default(companion, false, 1, null), 0L, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131068);
            SpacerKt.a(SizeKt.i(companion, theme.getSpacing(composer, 6).getSpacingStandard()), composer, 0);
            // Only AVAILABLE shows the message with a refund button. Every other status, including
            // any added later, falls through to the info banner.
            if (orderRefundUiModel.getRefundAvailability().getStatus() == RefundAvailability.State.AVAILABLE) {
                composer.X(227768668);
                String message = orderRefundUiModel.getMessage();
                TextStyle messageStyle = theme.getTypography(composer, 6).getBody();
                TextKt.h(message, SizeKt.h(companion, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, messageStyle, composer, 48, 0, 131068);
                // enabled affects only this button. The top padding separates the button from the
                // message above it.
                SaltButtonKt.SaltButton(ButtonStyle2.Secondary,
                        onRefundClicked,
                        PaddingKt.q(SizeKt.z(SizeKt.h(companion, 0.0F, 1, null), alignment.a(), false, 2, null), 0.0F,
                                theme.getSpacing(composer, 6).getSpacingStandard(), 0.0F, 0.0F, 13, null),
                        StringResources_androidKt.c(ResourceIds.refundCardButton, composer, 0), null, null, null, enabled, false,
                        null, null, composer, 6, 0, 1904);
                composer.R();
            } else {
                composer.X(228495556);
                Modifier bannerModifier = SizeKt.h(companion, 0.0F, 1, null);
                SaltAlertBanner.AlertBanner(orderRefundUiModel.getMessage(), bannerModifier, AlertBannerType.Info,
                        new AlertBannerState.Default(false, null, 2, null), composer,
                        AlertBannerState.Default.$stable << 9 | 0x1b0, 0);
                composer.R();
            }
            composer.x();
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit orderRefundCardRestart(Modifier modifier, OrderRefundUiModel orderRefundUiModel, boolean enabled,
            Function0 onRefundClicked, int changed, int defaults, Composer composer, int force) {
        orderRefundCard(modifier, orderRefundUiModel, enabled, onRefundClicked, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void orderRefundCard(Modifier modifier, OrderRefundUiModel orderRefundUiModel, boolean enabled,
            Function0 onRefundClicked, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.h(76428600);
        int modifierDefaulted = defaults & 1;
        // When bit 0 of defaults is set the modifier was omitted. Its slot is marked static with
        // value 6, and the default is filled in inside the body.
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
        // Skips only when every slot reports unchanged and bit 0 is clear. 1170 is 2+16+128+1024,
        // the unchanged value of the modifier, model, enabled and callback slots.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            // The default is applied only when the body runs. The restart passes defaults again so
            // the next run applies it too.
            if (modifierDefaulted != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.j()) {
                ComposerKt.m(76428600, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderRefundCard (OrderRefundCard.kt:34)");
            }
            SaltBoxKt.SaltBox(TestTagKt.a(modifier, refundCardTag), false, false, null,
                    ComposableLambdaKt.d(-1139119767, true,
                            (Function3<y, Composer, Integer, Unit>) (scope, contentComposer, contentChanged) ->
                                    orderRefundCardContent(orderRefundUiModel, onRefundClicked, enabled, scope, contentComposer,
                                            contentChanged),
                            restartComposer, 54),
                    restartComposer, 24576, 14);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            restartComposer.N();
        }
        // modifier is reassigned above, so it is copied to a final local for the restart lambda to
        // capture.
        Modifier finalModifier = modifier;
        ScopeUpdateScope scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, ignored) -> orderRefundCardRestart(finalModifier, orderRefundUiModel, enabled, onRefundClicked,
                    changed, defaults, nextComposer, ignored));
        }
    }
}
