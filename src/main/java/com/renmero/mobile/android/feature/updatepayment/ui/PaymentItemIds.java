/*
 * Builds test ids for payment list entries by appending a decimal index to a fixed prefix. For
 * example, paymentItemId(3) gives "payment_item_3", and paymentItemStatusImageId(3) gives
 * "payment_item_3_status_image".
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

public final class PaymentItemIds {

    public static final PaymentItemIds INSTANCE = new PaymentItemIds();

    public final String failedPaymentItemId(int index) {
        return "failed_payment_iteom-" + index;
    }

    public final String paymentItemId(int index) {
        return "payment_item_" + index;
    }

    public final String paymentItemStatusImageId(int index) {
        return "payment_item_" + index + "_status_image";
    }
}
