/*
 * Contract for drawing the edit-order dialog screen from its model inside the given composer,
 * handing user actions to onAction and dismissal to onDismiss.
 */
package com.renmero.mobile.android.lib.order.details.navigation;

import androidx.compose.runtime.Composer;

import com.renmero.mobile.android.lib.order.details.ui.model.EditOrderDialogUiModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface OrderDetailsScreenRenderer {
    void renderScreen(EditOrderDialogUiModel uiModel, Function1 onAction, Function0 onDismiss, Composer composer, int changed);
}
