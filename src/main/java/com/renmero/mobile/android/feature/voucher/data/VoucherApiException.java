/*
 * Voucher-specific API exception that hands the Retrofit response, converter factory and error
 * result straight to ApiException and adds a null-safe way to read its error info.
 */
package com.renmero.mobile.android.feature.voucher.data;

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory;
import com.renmero.mobile.android.core.webservices.results.ErrorResult;

import retrofit2.Response;

public final class VoucherApiException extends ApiException {
    public static final int $stable = 0;

    public VoucherApiException(Response response, KotlinxResponseConverterFactory kotlinxResponseConverterFactory, ErrorResult errorResult) {
        super(response, kotlinxResponseConverterFactory, errorResult);
    }

    /**
     * Returns the inherited error info, or the empty string when it is null, so callers can show
     * or log it without their own null check.
     */
    public final String getMessageOrEmpty() {
        String errorInfo = getErrorInfo();
        return errorInfo == null ? "" : errorInfo;
    }
}
