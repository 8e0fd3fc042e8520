/*
 * Converts domain refund details into the details UI model that RefundItemNavigator's screen
 * takes.
 */
package com.renmero.mobile.android.lib.refund.ui.mapper;

import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails;
import com.renmero.mobile.android.lib.refund.ui.model.RefundRequestDetailsUIModel;

public interface RefundUiMapper {

    RefundRequestDetailsUIModel toUiModel(RefundDetails refundDetails);
}
