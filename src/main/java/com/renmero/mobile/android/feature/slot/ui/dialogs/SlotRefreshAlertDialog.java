/*
 * Renders a themed confirmation dialog whose confirm and cancel buttons call the two callbacks the
 * caller passes. showSlotRefreshAlertDialog wraps the content in OspThemeContent. The content
 * lambda, renderDialogContent$lambda$2, builds the confirm and dismiss button lambdas from
 * renderConfirmButton and renderCancelButton. It hands them to j.b together with the shared title
 * and icon content and the theme's dialog shape. Each composable skips its body when the composer
 * allows, and emits trace events only while tracing is in progress.
 */
package com.renmero.mobile.android.feature.slot.ui.dialogs;

import androidx.compose.material3.j;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.OspThemeKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class SlotRefreshAlertDialog {

    /**
     * Restart entry registered at the end of showSlotRefreshAlertDialog. It calls the dialog again
     * with the original callbacks, and updateChangedFlags(changed | 1) sets the lowest bit, which
     * the body passes as the second argument to shouldExecute.
     */
    public static Unit showSlotRefreshAlertDialog$lambda$0(Function0 onCancel, Function0 onConfirm, int changed, Composer composer, int recomposeChanged) {
        showSlotRefreshAlertDialog(onCancel, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit renderDialogContent$lambda$2(Function0 onCancel, Function0 onConfirm, Composer composer, int changed) {
        // When the two low bits of changed equal 2, the composer may skip the body, and
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1523635043, changed, -1, "com.renmero.mobile.android.feature.slot.ui.dialogs.SlotRefreshAlertDialog.<anonymous> (SlotRefreshAlertDialog.kt:21)");
            }
            androidx.compose.foundation.shape.CornerBasedShape shape = SaltTheme.INSTANCE.getShapes(composer, 6).getDialog();
            // Both button lambdas are remembered under fixed keys, so recomposition reuses them;
            // each captures its callback directly.
            ComposableLambda confirmButton = ComposableLambdaKt.rememberComposableLambda(409493531, true,
                    (Function2<Composer, Integer, Unit>) (buttonComposer, buttonChanged) -> renderConfirmButton(onConfirm, buttonComposer, buttonChanged), composer, 54);
            ComposableLambda dismissButton = ComposableLambdaKt.rememberComposableLambda(-1585809191, true,
                    (Function2<Composer, Integer, Unit>) (buttonComposer, buttonChanged) -> renderCancelButton(onCancel, buttonComposer, buttonChanged), composer, 54);
            SlotRefreshAlertDialogComposables composables = SlotRefreshAlertDialogComposables.instance;
            // onCancel goes first, then the confirm lambda, the dismiss lambda, the title and icon
            // content from the shared singleton, and the dialog shape; nulls and zeros fill the
            // other slots.
            j.b(onCancel, confirmButton, null, dismissButton, null, composables.getTitleContent(), composables.getIconContent(), shape, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592, 0, 16148);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final void showSlotRefreshAlertDialog(final Function0 onCancel, final Function0 onConfirm, Composer parentComposer, final int $changed) {
        Composer $composer = parentComposer.startRestartGroup(229401529);
        int $dirty = $changed;
        // When the caller's flags leave onCancel's state open, changedInstance compares it with
        // the previous call and records 4 for changed or 2 for same. The next check does the same
        // for onConfirm with 32 and 16.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(onCancel) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onConfirm) ? 32 : 16;
        }
        // The mask 19 keeps bit 1 and the low bits 2 and 16 of each callback's pair, so the body
        // may be skipped only when both callbacks are recorded as unchanged and bit 1 is clear.
        // For example, $changed 54 gives 54 & 19 = 18.
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(229401529, $dirty, -1, "com.renmero.mobile.android.feature.slot.ui.dialogs.SlotRefreshAlertDialog (SlotRefreshAlertDialog.kt:19)");
            }
            OspThemeKt.OspThemeContent(ComposableLambdaKt.rememberComposableLambda(1523635043, true,
                    (Function2<Composer, Integer, Unit>) (composer, changed) -> renderDialogContent$lambda$2(onCancel, onConfirm, composer, changed), $composer, 54),
                    androidx.compose.runtime.r.of($composer), 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope is needed. Otherwise the lambda
        // registered here replays the call with the original $changed.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, changed) -> showSlotRefreshAlertDialog$lambda$0(onCancel, onConfirm, $changed, composer, changed));
        }
    }

    /**
     * Resolves the slot_refresh_confirm string and draws a Primary SaltButton that calls onConfirm
     * on click.
     */
    public static final Unit renderConfirmButton(Function0 onConfirm, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(409493531, changed, -1, "com.renmero.mobile.android.feature.slot.ui.dialogs.SlotRefreshAlertDialog.<anonymous>.<anonymous> (SlotRefreshAlertDialog.kt:38)");
            }
            String title = StringResources_androidKt.stringResource(ResourceIds.slot_refresh_confirm, composer, 0);
            SaltButtonKt.SaltButton(ButtonStyle2.Primary, onConfirm, null, title, null, null, null, false, false, null, null, composer, 6, 0, 2036);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Mirrors the confirm button with the Secondary style and the cancel string. It uses the same
     * onCancel that is also passed first to j.b.
     */
    public static final Unit renderCancelButton(Function0 onCancel, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1585809191, changed, -1, "com.renmero.mobile.android.feature.slot.ui.dialogs.SlotRefreshAlertDialog.<anonymous>.<anonymous> (SlotRefreshAlertDialog.kt:45)");
            }
            String title = StringResources_androidKt.stringResource(ResourceIds.cancel, composer, 0);
            SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onCancel, null, title, null, null, null, false, false, null, null, composer, 6, 0, 2036);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
