/*
 * Maps a refund request status to the banner style for it: accepted gives Success, pending gives
 * Warning and rejected gives Error, using RefundItemStateMapper's index at position 0.
 */
package com.renmero.mobile.android.feature.refund.ui.details.mapper;

import app.core.si;

import com.renmero.mobile.android.lib.refund.ui.model.RefundRequestDetailsUIModel.RefundRequestStatus;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;

public abstract class RefundAlertStyleMapper {
    public static final AlertBannerType toAlertStyle(final RefundRequestStatus status) {
        switch (RefundItemStateMapper.toStateIndex(status, 0)) {
            case 0:
                return AlertBannerType.Success;
            case 1:
                return AlertBannerType.Warning;
            case 2:
                return AlertBannerType.Error;
            default:
                // Reached for a null status (index -1) or any other status (index -2); it calls
                // si.a() and then returns null.
                si.a();
                return null;
        }
    }
}
