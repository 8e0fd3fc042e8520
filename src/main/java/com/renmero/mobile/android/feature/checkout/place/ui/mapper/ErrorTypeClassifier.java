package com.renmero.mobile.android.feature.checkout.place.ui.mapper;

import com.renmero.mobile.android.core.common.NoNetworkException;
import com.renmero.mobile.android.core.common.domain.model.CheckoutAdjustmentException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;
import com.renmero.mobile.android.lib.checkout.performancemonitoring.WalletException;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.AlertException;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.PaymentDependencyException;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.ProductException;

/**
 * Classifies an error by its type: returns the index of the first matching type at or after
 * {@code startIndex}, -1 for {@code null} and -2 when no type matches.
 */
public abstract class ErrorTypeClassifier {

    /**
     * An error matching more than one type gets the lowest matching index at or after startIndex.
     * A startIndex below 0 or above 6 goes straight to default, so no type is checked and the
     * result is -2.
     */
    public static int classify(Object error, int startIndex) {
        if (error == null) {
            return -1;
        }
        // Cases fall through, so every type from startIndex onwards is checked in order.
        switch (startIndex) {
            // The order of these cases sets priority. Moving a case changes which index an error
            // that is an instance of several of these types receives.
            case 0:
                if (error instanceof ApiException) {
                    return 0;
                }
            case 1:
                if (error instanceof CheckoutAdjustmentException) {
                    return 1;
                }
            case 2:
                if (error instanceof PaymentDependencyException) {
                    return 2;
                }
            case 3:
                if (error instanceof NoNetworkException) {
                    return 3;
                }
            case 4:
                if (error instanceof ProductException) {
                    return 4;
                }
            case 5:
                if (error instanceof AlertException) {
                    return 5;
                }
            case 6:
                if (error instanceof WalletException) {
                    return 6;
                }
                break;
            default:
                break;
        }
        return -2;
    }
}
