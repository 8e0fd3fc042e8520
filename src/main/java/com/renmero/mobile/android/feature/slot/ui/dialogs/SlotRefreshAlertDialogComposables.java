/*
 * Holds the fixed composable lambdas that the refresh dialog shares. The title lambda shows the
 * slot_refresh_title text in the headline style. The iconContent lambda shows the
 * slot_refresh_message text in the body style. The buttonsContent lambda shows the whole dialog
 * with do-nothing callbacks. All three are created once as static fields with fixed keys and
 * capture no state, so every call reuses the same instances; SlotRefreshAlertDialog reads the
 * title and icon lambdas through the singleton's getters.
 */
package com.renmero.mobile.android.feature.slot.ui.dialogs;

import androidx.compose.material3.sd;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlotRefreshAlertDialogComposables {
    /**
     * Single shared instance. The getters return the static fields, so any caller gets the same
     * lambdas.
     */
    public static final SlotRefreshAlertDialogComposables instance = new SlotRefreshAlertDialogComposables();
    public static Function2 titleContent = ComposableLambdaKt.composableLambdaInstance(713855383, false,
            (Function2<Composer, Integer, Unit>) SlotRefreshAlertDialogComposables::renderTitleContent);
    public static Function2 iconContent = ComposableLambdaKt.composableLambdaInstance(1863687670, false,
            (Function2<Composer, Integer, Unit>) SlotRefreshAlertDialogComposables::renderIconContent);
    public static Function2 buttonsContent = ComposableLambdaKt.composableLambdaInstance(-849882497, false,
            (Function2<Composer, Integer, Unit>) SlotRefreshAlertDialogComposables::renderButtonsContent);

    /**
     * Renders the slot_refresh_message text in the theme's body style; the dialog receives this as
     * its icon content.
     */
    public static Unit renderIconContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1863687670, changed, -1, "com.renmero.mobile.android.feature.slot.ui.dialogs.ComposableSingletons$SlotRefreshAlertDialogKt.lambda$1863687670.<anonymous> (SlotRefreshAlertDialog.kt:32)");
            }
            sd.h(StringResources_androidKt.stringResource(ResourceIds.slot_refresh_message, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Shows the dialog with no-op actions.
    public static Unit renderButtonsContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-849882497, changed, -1, "com.renmero.mobile.android.feature.slot.ui.dialogs.ComposableSingletons$SlotRefreshAlertDialogKt.lambda$-849882497.<anonymous> (SlotRefreshAlertDialog.kt:59)");
            }
            // Each rememberedValue call reads the next remembered slot in order, so both callbacks
            // must be read in this same order on every composition. On the first pass the slot is
            // Empty and a no-op lambda is stored; later passes return that same instance, so the
            // inputs stay unchanged between recompositions.
            Object cancelAction = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (cancelAction == companion.getEmpty()) {
                cancelAction = (Function0<Unit>) () -> emptyPrimaryAction$lambda$0();
                composer.updateRememberedValue(cancelAction);
            }
            Function0 onCancel = (Function0) cancelAction;
            Object available = composer.rememberedValue();
            if (available == companion.getEmpty()) {
                available = (Function0<Unit>) () -> emptySecondaryAction$lambda$1();
                composer.updateRememberedValue(available);
            }
            // The flags value 54 sets both bits of each callback's pair (6 and 48). The dialog
            // therefore skips both changedInstance checks, and 54 & 19 = 18 lets the body be
            // skipped.
            SlotRefreshAlertDialog.showSlotRefreshAlertDialog(onCancel, (Function0) available, composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Resolves the title string and headline style through the composer, so both follow the
     * current resources and theme.
     */
    public static Unit renderTitleContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(713855383, changed, -1, "com.renmero.mobile.android.feature.slot.ui.dialogs.ComposableSingletons$SlotRefreshAlertDialogKt.lambda$713855383.<anonymous> (SlotRefreshAlertDialog.kt:25)");
            }
            String title = StringResources_androidKt.stringResource(ResourceIds.slot_refresh_title, composer, 0);
            j4 style = SaltTheme.INSTANCE.getTypography(composer, 6).getHeadline();
            // The modifier from ModifierExtensions.heading$default is applied to the title text;
            // the mask 131068 differs from the message text's 131070, since this call passes a
            // modifier.
            sd.h(title, ModifierExtensions.heading$default(androidx.compose.ui.r.M0, false, 1, null), 0L,
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131068);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Instance accessors over the static lambdas, used by renderDialogContent$lambda$2.
     */
    public final Function2 getTitleContent() {
        return titleContent;
    }

    public final Function2 getIconContent() {
        return iconContent;
    }

    /**
     * No-op callbacks stored by renderButtonsContent; clicking either button in that rendering
     * only returns Unit.
     */
    public static final Unit emptyPrimaryAction$lambda$0() {
        return Unit.INSTANCE;
    }

    public static final Unit emptySecondaryAction$lambda$1() {
        return Unit.INSTANCE;
    }
}
