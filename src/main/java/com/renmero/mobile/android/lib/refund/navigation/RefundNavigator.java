/*
 * Declares a single screen function for the refund flow of one order, reporting confirmation,
 * focus on a product's refund duration and text edits through callbacks, with a loading flag for
 * submission.
 */
package com.renmero.mobile.android.lib.refund.navigation;

import androidx.compose.runtime.Composer;

import com.renmero.mobile.android.lib.refund.ui.model.RefundDurationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface RefundNavigator {

    void RefundScreen(
            boolean isRefundSubmissionLoading,
            String orderId,
            Function0<Unit> onConfirmRefund,
            Function1<? super RefundDurationModel, Unit> onFocusProduct,
            Function1<? super String, Unit> onTextChange,
            Composer composer,
            int changed
    );
}
