/*
 * Reads and rewrites the view data held by the two QuickAddSummaryState variants that carry it,
 * Success and UpdateLoading. Every other state, null included, yields no data here and is not
 * rewritten.
 */
package com.renmero.mobile.android.feature.quickadd.ui.summary;

import kotlin.jvm.functions.Function1;

public abstract class SummaryStateKt {
    /**
     * Returns the UpdateLoading payload, or null for any other state or a null argument.
     */
    public static final QuickAddSummaryViewData extractPendingData(QuickAddSummaryState quickAddSummaryState) {
        QuickAddSummaryState.UpdateLoading updateLoading = null;
        if (quickAddSummaryState instanceof QuickAddSummaryState.UpdateLoading) {
            updateLoading = (QuickAddSummaryState.UpdateLoading) quickAddSummaryState;
        }
        if (updateLoading != null) {
            return updateLoading.getData();
        }
        return null;
    }

    /**
     * Returns the Success payload, or null for any other state or a null argument.
     */
    public static final QuickAddSummaryViewData extractSuccessData(QuickAddSummaryState quickAddSummaryState) {
        QuickAddSummaryState.Success success = null;
        if (quickAddSummaryState instanceof QuickAddSummaryState.Success) {
            success = (QuickAddSummaryState.Success) quickAddSummaryState;
        }
        if (success != null) {
            return success.getData();
        }
        return null;
    }

    /**
     * SummaryStateTypeIndex from 0 picks the branch: 0 rebuilds a Success with the transformed
     * data, and 1 does the same for UpdateLoading. A result of -1 (null) or -2 (for example,
     * Error) returns the input as given without calling transform.
     */
    public static final QuickAddSummaryState mapData(QuickAddSummaryState quickAddSummaryState, Function1<? super QuickAddSummaryViewData, QuickAddSummaryViewData> transform) {
        int typeIndex = SummaryStateTypeIndex.typeIndex(quickAddSummaryState, 0);
        if (typeIndex == 0) {
            QuickAddSummaryState.Success success = (QuickAddSummaryState.Success) quickAddSummaryState;
            return success.copy(transform.invoke(success.getData()));
        } else if (typeIndex != 1) {
            return quickAddSummaryState;
        } else {
            QuickAddSummaryState.UpdateLoading updateLoading = (QuickAddSummaryState.UpdateLoading) quickAddSummaryState;
            return updateLoading.copy(transform.invoke(updateLoading.getData()));
        }
    }
}
