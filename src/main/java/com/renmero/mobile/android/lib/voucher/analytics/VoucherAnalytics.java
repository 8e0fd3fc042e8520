/*
 * Defines voucher tracking calls for screen views and closes, errors, selection, details,
 * applying, removal and clearing. Apply and remove report the voucher code with a joda Money
 * amount, and apply also takes a nullable Boolean autoApplied.
 */
package com.renmero.mobile.android.lib.voucher.analytics;

import com.renmero.mobile.android.lib.voucher.model.VoucherDetails;

import java.util.List;

import org.joda.money.Money;

public interface VoucherAnalytics {

    void trackError(String errorCode, String errorMessage);

    void trackScreenClosed();

    void trackScreenViewed();

    void trackVoucherApplied(String voucherCode, Money amount, Boolean autoApplied);

    void trackVoucherDetails(VoucherDetails voucherDetails);

    void trackVoucherRemoved(String voucherCode, Money amount);

    void trackVoucherSelected(String voucherCode);

    void trackVouchersCleared();

    void trackVouchersViewed(List list);
}
