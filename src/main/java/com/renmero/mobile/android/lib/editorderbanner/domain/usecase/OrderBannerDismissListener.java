/*
 * Callback that receives a dismissed flag for the order banner.
 */
package com.renmero.mobile.android.lib.editorderbanner.domain.usecase;

public interface OrderBannerDismissListener {
    void onDismissedChanged(boolean dismissed);
}
