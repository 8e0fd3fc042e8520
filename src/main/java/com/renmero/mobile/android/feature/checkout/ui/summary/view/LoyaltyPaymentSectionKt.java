/*
 * Renders the loyalty-payment block of the checkout summary as one Compose column holding an
 * optional header, an optional reservation banner, an applied button when the state has a message,
 * and a secondary redeem-or-edit button. LoyaltyPaymentSection reads all content from the
 * LoyaltyPayment state and the reservationMessage string. onEditClick goes only to the applied
 * button, while onRedeemClick drives the bottom button in both modes. Each optional piece sits in
 * its own replace group, with an empty group of a different key for the absent case, so that
 * showing or hiding one piece leaves the others in place. The two static helpers are the header
 * semantics block and the restart entry used by recomposition.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.checkout.ui.AppliedButtonKt;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class LoyaltyPaymentSectionKt {

    /**
     * A shared LoyaltyPayment built from a leading true, seven nulls and two falses;
     * LoyaltyPaymentSection never reads it and always renders the state its caller passes.
     */
    public static final CheckoutSummaryData.LoyaltyPayment DEFAULT_STATE = new CheckoutSummaryData.LoyaltyPayment(
        true, null, null, null, null, null, null, null, false, false
    );

    /**
     * changed carries three bits per parameter plus bit 0 as a force flag: state uses bits 1 to 3,
     * reservationMessage 4 to 6, and so on up to onRedeemClick at 16 to 18. Bit 4 of defaults
     * means modifier was left out. The composer and both ints come from the Compose runtime;
     * callers supply the rest.
     */
    public static final void LoyaltyPaymentSection(final CheckoutSummaryData.LoyaltyPayment state, final String reservationMessage, Modifier modifier, final boolean redeemEnabled, final Function0 onEditClick, final Function0 onRedeemClick, Composer composer, final int changed, final int defaults) {
        // dirty starts from the caller's flags. For each parameter whose slot is still zero, it
        // gains 4-style "different" or 2-style "same" bits from the composer's own comparison.
        int dirty = changed;
        Modifier currentModifier;
        String text;
        float spacing;
        String contentDescription;
        Composer start = composer.startRestartGroup(165821637);
        if ((changed & 6) == 0) {
            // Slot bit 8 asks for an identity check via changedInstance instead of equality;
            // either way 4 records a change and 2 records none.
            dirty = (((changed & 8) == 0 ? start.changed(state) : start.changedInstance(state)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= start.changed(reservationMessage) ? 32 : 16;
        }
        // An omitted modifier has its slot marked 384, meaning fixed. The value is swapped for
        // Modifier.Companion only once the body is known to run.
        if ((defaults & 4) != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 384) == 0) {
            currentModifier = modifier;
            dirty |= start.changed(currentModifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 3072) == 0) {
            dirty |= start.changed(redeemEnabled) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= start.changedInstance(onEditClick) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= start.changedInstance(onRedeemClick) ? 131072 : 65536;
        }
        // 74898 is the sum of every "same" bit set above (2 + 16 + 128 + 1024 + 8192 + 65536), and
        // the mask adds bit 0. The test is therefore false only when all six parameters are
        // unchanged and no forced run was asked for. If state changed, dirty holds 4 instead of 2,
        // the masked value is no longer 74898, and the body runs.
        if (start.shouldExecute((dirty & 74899) != 74898, dirty & 1)) {
            if ((defaults & 4) != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(165821637, dirty, -1, "com.renmero.mobile.android.feature.checkout.ui.summary.view.LoyaltyPaymentSection (LoyaltyPaymentSection.kt:33)");
            }
            // Column policy with top arrangement and start alignment; the following steps create
            // or reuse the layout node that holds every child below.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), start, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(start, 0));
            CompositionLocalMap localMap = start.getCurrentCompositionLocalMap();
            Modifier composedModifier = ComposedModifierKt.materializeModifier(start, currentModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            // Emitting a layout node needs an applier, so invalidApplier is called before any node
            // is created.
            if (start.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            start.startReusableNode();
            // On first composition a node is built from the constructor factory; on later passes
            // the existing node is reused in place.
            if (start.getInserting()) {
                start.createNode(factory);
            } else {
                start.useNode();
            }
            Composer nodeComposer = androidx.compose.runtime.b6.c(start);
            androidx.compose.runtime.b6.g(nodeComposer, measurePolicy, companion.getSetMeasurePolicy());
            androidx.compose.runtime.b6.g(nodeComposer, localMap, companion.getSetResolvedCompositionLocals());
            androidx.compose.runtime.b6.g(nodeComposer, hashCode, companion.getSetCompositeKeyHash());
            androidx.compose.runtime.b6.f(nodeComposer, androidx.compose.ui.node.t.P0.j());
            androidx.compose.runtime.b6.g(nodeComposer, composedModifier, companion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String header = state.getHeader();
            // A missing header still opens and closes an empty group with its own key, so a header
            // appearing or vanishing swaps only this group.
            if (header == null) {
                start.startReplaceGroup(565836396);
                start.endReplaceGroup();
            } else {
                start.startReplaceGroup(565836397);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                SaltTheme saltTheme = SaltTheme.INSTANCE;
                Modifier headerModifier = androidx.compose.foundation.layout.a4.h(androidx.compose.foundation.layout.e3.q(modifierCompanion, 0.0f, 0.0f, 0.0f, saltTheme.getSpacing(start, 6).getContentGap(), 7, null), 0.0f, 1, null);
                // The remembered semantics block is rebuilt when state changed, or when header
                // differs from the last pass. State counts as changed when its dirty slot is 4, or
                // in identity mode (bit 8) when changedInstance reports a difference. Otherwise
                // the stored lambda is reused.
                boolean invalid = ((dirty & 14) == 4 || (dirty & 8) != 0 && start.changedInstance(state)) | start.changed(header);
                Object semanticsBlock = start.rememberedValue();
                // getEmpty() marks a slot with nothing remembered yet, so the first composition
                // always builds the block.
                if (invalid || semanticsBlock == Composer.Companion.getEmpty()) {
                    semanticsBlock = (Function1) (semantics) -> LoyaltyPaymentSectionKt.LoyaltyPaymentSection$lambda$3$lambda$2$lambda$1(state, header, (SemanticsPropertyReceiver) semantics);
                    start.updateRememberedValue(semanticsBlock);
                }
                // The header string is shown with the remembered semantics block and the theme's
                // heading typography.
                androidx.compose.material3.sd.h(header, androidx.compose.ui.semantics.a0.d(headerModifier, false, (Function1) semanticsBlock, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(start, 6).getHeading(), start, 0, 0, 131068);
                start.endReplaceGroup();
            }
            // A null or empty reservationMessage shows no banner; any non-empty text, even
            // whitespace alone, shows an Info banner tagged for tests.
            if (reservationMessage != null && reservationMessage.length() > 0) {
                start.startReplaceGroup(566329018);
                // (dirty >> 3) & 14 moves reservationMessage's bits into the first-argument slot:
                // a changed message holds 32, and 32 >> 3 = 4. 384 marks the constant
                // AlertBannerType.Info as fixed.
                SaltAlertBanner.AlertBannerContent(reservationMessage, TestTagKt.testTag(androidx.compose.foundation.layout.e3.q(Modifier.Companion, 0.0f, 0.0f, 0.0f, SaltTheme.INSTANCE.getSpacing(start, 6).getSectionGap(), 7, null), "loyalty-payment-reservation-message-banner"), AlertBannerType.Info, new AlertBannerState.Visible(false, null), start, (dirty >> 3) & 14 | 384, 0);
                start.endReplaceGroup();
            } else {
                start.startReplaceGroup(566689703);
                start.endReplaceGroup();
            }
            String message = state.getMessage();
            if (message == null) {
                start.startReplaceGroup(566737039);
                start.endReplaceGroup();
            } else {
                start.startReplaceGroup(566737040);
                // With an edit label, the edit button follows, so the tighter content gap is used.
                // Without one, no button follows in this column and the section gap applies.
                if (state.getEditLabel() != null) {
                    start.startReplaceGroup(223067094);
                    spacing = SaltTheme.INSTANCE.getSpacing(start, 6).getContentGap();
                    start.endReplaceGroup();
                } else {
                    start.startReplaceGroup(223128598);
                    spacing = SaltTheme.INSTANCE.getSpacing(start, 6).getSectionGap();
                    start.endReplaceGroup();
                }
                // dirty & 57344 keeps only onEditClick's bits (8192 and 16384). They sit in the
                // same fifth-argument slot of AppliedButton, so that callback's change state
                // passes straight through.
                AppliedButtonKt.AppliedButton(androidx.compose.foundation.layout.e3.q(Modifier.Companion, 0.0f, 0.0f, 0.0f, spacing, 7, null), message, null, state.getRemoving(), onEditClick, androidx.compose.runtime.r.of(start), dirty & 57344, 4);
                start.endReplaceGroup();
            }
            // Without an applied message the button shows the redeem string; otherwise it offers editing.
            if (state.getMessage() == null) {
                start.startReplaceGroup(567232761);
                text = StringResources_androidKt.stringResource(ResourceIds.redeemPaymentLabel, start, 0);
                start.endReplaceGroup();
            } else {
                start.startReplaceGroup(567345911);
                start.endReplaceGroup();
                // A message with a null editLabel leaves text null, and then no bottom button is
                // drawn.
                text = state.getEditLabel();
            }
            if (state.getMessage() == null) {
                start.startReplaceGroup(567489937);
                contentDescription = StringResources_androidKt.stringResource(ResourceIds.redeemPaymentLabel, start, 0);
                start.endReplaceGroup();
            } else {
                start.startReplaceGroup(567611426);
                start.endReplaceGroup();
                // This mirrors the text choice: the redeem string when there is no message,
                // otherwise the edit accessibility label, which may be null even when text is not.
                contentDescription = state.getEditAccessibilityLabel();
            }
            if (text == null) {
                start.startReplaceGroup(567722033);
                start.endReplaceGroup();
            } else {
                start.startReplaceGroup(567722034);
                // (dirty >> 12) & 112 moves onRedeemClick's bits 16 to 18 into the second-argument
                // slot, and 390 marks the style and the tagged modifier as fixed. (dirty << 12)
                // masked by 29360128 lifts redeemEnabled's bits 10 to 12 into the eighth-argument
                // slot, and Painter's stability value fills the icon's slot.
                SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onRedeemClick, TestTagKt.testTag(androidx.compose.foundation.layout.a4.h(Modifier.Companion, 0.0f, 1, null), "redeem-payment-button"), text, contentDescription, null, null, redeemEnabled, false, PainterResources_androidKt.painterResource(DrawableIds.redeemPaymentIcon, start, 0), null, start, ((dirty >> 12) & 112) | 390 | (29360128 & (dirty << 12)) | (Painter.$stable << 27), 0, 1376);
                start.endReplaceGroup();
            }
            start.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // No parameter changed and no run was forced, so the composer keeps the column emitted
            // last time.
            start.skipToGroupEnd();
        }
        // A scope comes back only when this pass read something that can invalidate it. The
        // registered lambda then lets recomposition re-run just this function with the same
        // arguments.
        ScopeUpdateScope scopeUpdate = start.endRestartGroup();
        if (scopeUpdate != null) {
            // The resolved modifier is captured (Modifier.Companion when it was defaulted), so
            // restarts pass the same object.
            final Modifier composedModifier2 = currentModifier;
            scopeUpdate.updateScope((composer2, scopeChanged) ->
                LoyaltyPaymentSection$lambda$4(state, reservationMessage, composedModifier2, redeemEnabled, onEditClick, onRedeemClick, changed, defaults, composer2, scopeChanged)
            );
        }
    }

    /**
     * Sets the header's content description to the accessibility header, falling back to the
     * visible header text when that is null.
     */
    public static final Unit LoyaltyPaymentSection$lambda$3$lambda$2$lambda$1(
        CheckoutSummaryData.LoyaltyPayment state,
        String header,
        SemanticsPropertyReceiver semantics
    ) {
        String accessibilityHeader = state.getAccessibilityHeader();
        if (accessibilityHeader == null) {
            accessibilityHeader = header;
        }
        SemanticsPropertiesKt.setContentDescription(semantics, accessibilityHeader);
        return Unit.INSTANCE;
    }

    /**
     * changed | 1 sets the force bit, so the restarted body runs even when every parameter
     * compares as the same; scopeChanged is not used.
     */
    public static final Unit LoyaltyPaymentSection$lambda$4(
        CheckoutSummaryData.LoyaltyPayment state,
        String reservationMessage,
        Modifier modifier,
        boolean redeemEnabled,
        Function0 onEditClick,
        Function0 onRedeemClick,
        int changed,
        int defaults,
        Composer composer,
        int scopeChanged
    ) {
        LoyaltyPaymentSection(state, reservationMessage, modifier, redeemEnabled, onEditClick, onRedeemClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
