/*
 * Maps a product id to the configuration for a refund bottom sheet.
 */
package com.renmero.mobile.android.feature.refund.domain;

import com.renmero.mobile.android.feature.refund.ui.model.RefundBottomSheetConfig;

public interface RefundUiMapper {
    RefundBottomSheetConfig mapRefundItem(String productId);
}
