/*
 * Pins RefundAlertStyleMapper's banner type for each request status, and the values
 * RefundItemStateMapper.toStateIndex returns for a given status at a given position, including no
 * status at position 0.
 */
package com.renmero.mobile.android.feature.refund.ui.details.mapper

import com.renmero.mobile.android.lib.refund.ui.model.RefundRequestDetailsUIModel.RefundRequestStatus
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import org.junit.Assert.assertEquals
import org.junit.Test

class RefundAlertStyleMapperTest {

    @Test
    fun eachRefundStatusGetsItsOwnBannerStyle() {
        assertEquals(AlertBannerType.Success, RefundAlertStyleMapper.toAlertStyle(RefundRequestStatus.Accepted))
        assertEquals(AlertBannerType.Warning, RefundAlertStyleMapper.toAlertStyle(RefundRequestStatus.Pending))
        assertEquals(AlertBannerType.Error, RefundAlertStyleMapper.toAlertStyle(RefundRequestStatus.Rejected))
    }

    @Test
    fun laterPositionsSkipTheEarlierStatuses() {
        assertEquals(-1, RefundItemStateMapper.toStateIndex(null, 0))
        assertEquals(-2, RefundItemStateMapper.toStateIndex(RefundRequestStatus.Accepted, 1))
        assertEquals(2, RefundItemStateMapper.toStateIndex(RefundRequestStatus.Rejected, 1))
    }
}
