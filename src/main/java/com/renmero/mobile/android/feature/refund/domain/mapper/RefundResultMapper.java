/*
 * Turns the outcome of a refund-request submission into a SubmitRefundRequestResponse result.
 * ResultStatus.classify sorts the incoming Result. A success is unwrapped and paired with the
 * request of every submitted RefundItem, and a failure is passed on unchanged.
 */
package com.renmero.mobile.android.feature.refund.domain.mapper;

import app.core.si;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils;
import com.renmero.mobile.android.feature.refund.domain.model.RefundItem;
import com.renmero.mobile.android.feature.refund.domain.model.SubmitRefundRequestResponse;
import com.renmero.mobile.android.lib.refund.ui.model.RefundDurationModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RefundResultMapper {
    @javax.inject.Inject
    public RefundResultMapper() {
    }
    public static final int $stable = 0;

    public final Result mapResult(Result result, List list) {
        // Branch 0 tests for success first, so a Success gives 0, a Failure 1 and null -1. Any
        // status other than 0 or 1 goes to the si.a() path and yields null.
        int status = ResultStatus.classify(result, 0);
        if (status != 0) {
            if (status == 1) {
                return result;
            }
            si.a();
            return null;
        }
        RefundDurationModel durationModel = (RefundDurationModel) ((Result.Success) result).getData();
        Iterable itemsIn = (Iterable) list;
        // The requests keep the list's order, one per item.
        ArrayList refundedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemsIn, 10));
        for (RefundItem item : (Iterable<RefundItem>) itemsIn) {
            refundedItems.add(item.getRequest());
        }
        return ResultUtils.success(new SubmitRefundRequestResponse(durationModel, refundedItems));
    }
}
