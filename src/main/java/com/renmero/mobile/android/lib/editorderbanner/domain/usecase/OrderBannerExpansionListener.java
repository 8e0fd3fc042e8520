/*
 * Callback that receives an expanded flag for the order banner.
 */
package com.renmero.mobile.android.lib.editorderbanner.domain.usecase;

public interface OrderBannerExpansionListener {
    void onExpandedChanged(boolean expanded);
}
