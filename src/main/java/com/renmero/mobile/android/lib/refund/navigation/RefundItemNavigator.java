/*
 * Declares a single screen function that renders one refund request item, with a flag enabling its
 * action and a callback for toggling the refund.
 */
package com.renmero.mobile.android.lib.refund.navigation;

import androidx.compose.runtime.Composer;

import com.renmero.mobile.android.lib.refund.ui.model.RefundRequestDetailsUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RefundItemNavigator {

    void RefundItemScreen(
            boolean isActionEnabled,
            RefundRequestDetailsUIModel item,
            Function0<Unit> onToggleRefund,
            Composer composer,
            int changed
    );
}
