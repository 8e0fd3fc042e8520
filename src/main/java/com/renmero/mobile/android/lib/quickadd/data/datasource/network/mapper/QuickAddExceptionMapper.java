/*
 * Translates quick-add ApiExceptions into QuickAddError singletons according to their error-reason
 * code. mapException calls mapErrorCode and falls back to the original exception whenever no
 * translation exists. A non-null input therefore never maps to null.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper;

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.AuthFailure;
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.LimitFailure;
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.NetworkFailure;
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.QuickAddError;
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ServerFailure;

public final class QuickAddExceptionMapper {
    @javax.inject.Inject
    public QuickAddExceptionMapper() {
    }

    public final Exception mapException(Exception error) {
        // Only an ApiException carries an error reason, so every other exception is returned
        // unchanged.
        if(error instanceof ApiException) {
            QuickAddError mappedError = this.mapErrorCode(((ApiException)error));
            // A null here means the reason was absent or unrecognised, so the original
            // ApiException is kept and its details are not lost.
            if(mappedError != null) {
                return mappedError;
            }
            return error;
        }
        return error;
    }

    public final QuickAddError mapErrorCode(ApiException apiException) {
        String errorReason = apiException.getErrorReason();
        // With no reason string there is nothing to match, and returning early also keeps the
        // String switch below from throwing NullPointerException on null.
        if(errorReason == null) {
            return null;
        }
        // Codes are matched exactly and case-sensitively, and each known code maps to one shared
        // failure instance. For example, "ORDER_DOES_NOT_EXIST" yields ServerFailure.INSTANCE.
        switch(errorReason) {
            case "EXTERNAL_CLIENT_ERROR": {
                return NetworkFailure.INSTANCE;
            }
            case "ORDER_DOES_NOT_EXIST": {
                return ServerFailure.INSTANCE;
            }
            case "QUICK_CART_CUSTOMER_ORDERS_NOT_FOUND": {
                return AuthFailure.INSTANCE;
            }
            case "QUICK_CART_ORDER_NOT_FOUND": {
                return LimitFailure.INSTANCE;
            }
            // An unknown code returns null, which tells mapException to keep the original
            // exception.
            default: {
                return null;
            }
        }
    }
}
