/*
 * Shows the edit-order alert dialog in Jetpack Compose by forwarding the dialog model and both
 * callbacks to EditOrderAlertDialog. renderScreen follows the restart-group protocol: it records
 * which arguments changed, may skip the body when none did, and registers updateContent so the
 * runtime can run it again on recomposition.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.renmero.mobile.android.feature.orderdetails.composedui.components.EditOrderAlertDialogKt;
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsScreenRenderer;
import com.renmero.mobile.android.lib.order.details.ui.model.EditOrderDialogUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import javax.inject.Inject;

public final class EditOrderDialogContentLauncherImpl implements OrderDetailsScreenRenderer {
    @Inject
    public EditOrderDialogContentLauncherImpl() {
    }

    @Override
    public void renderScreen(EditOrderDialogUiModel orderDetailsUiModel, Function1 onContentChange, Function0 onDismiss, Composer composer, int i) {
        int dirty;
        EditOrderDialogUiModel orderDetailsUiModel2 = orderDetailsUiModel;
        Function1 onContentChange2 = onContentChange;
        Function0 onDismiss2 = onDismiss;
        Composer currentComposer = composer.startRestartGroup(1028018531);
        // Each argument has a 3-bit slot in i. When the caller left a slot empty, the composer is
        // asked, and the slot is set to changed (4 for the first argument) or unchanged (2). Bit 8
        // makes the model be compared by identity through changedInstance.
        if ((i & 6) == 0) {
            dirty = (((i & 8) == 0 ? currentComposer.changed(orderDetailsUiModel2) : currentComposer.changedInstance(orderDetailsUiModel2)) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= currentComposer.changedInstance(onContentChange2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= currentComposer.changedInstance(onDismiss2) ? 256 : 128;
        }
        // The mask 147 covers the three unchanged markers plus bit 0, the force bit. A result of
        // 146 (2|16|128) means all arguments are unchanged and nothing forces a run, so the body
        // may be skipped.
        if (currentComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1028018531, dirty, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.navigation.EditOrderDialogContentLauncherImpl.EditOrderDialogContent (EditOrderDialogContentLauncherImpl.kt:16)");
            }
            // Java operator precedence makes the flags $stable | (dirty & 1022), which drops bit 0
            // and keeps the nine argument bits.
            EditOrderAlertDialogKt.EditOrderAlertDialog(orderDetailsUiModel, onContentChange, onDismiss, androidx.compose.runtime.r.of(currentComposer), EditOrderDialogUiModel.$stable | dirty & 1022);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            currentComposer.skipToGroupEnd();
        }
        // A null scope means nothing here can restart, so no callback is registered.
        ScopeUpdateScope scope = currentComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, num) -> updateContent(this, orderDetailsUiModel, onContentChange, onDismiss, i, nextComposer, num.intValue()));
        }
    }

    public static Unit updateContent(EditOrderDialogContentLauncherImpl this$0, EditOrderDialogUiModel orderDetailsUiModel, Function1 onContentChange, Function0 onDismiss, int i, Composer composer, int i2) {
        // Calls renderScreen again with the original flags plus bit 0, which forces the body to
        // execute on that pass.
        this$0.renderScreen(orderDetailsUiModel, onContentChange, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
