/*
 * Wraps a failed Retrofit response in an unchecked exception. It keeps the status code, an
 * optional reason and info from a locally supplied ErrorResult, and the converter factory needed
 * to deserialize the error body later with a kotlinx serializer. The subclasses in this package
 * add no behaviour of their own.
 */
package com.renmero.mobile.android.core.webservices.rest.errorhandler.exception;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

import com.renmero.mobile.android.core.webservices.rest.legacy.BufferedResponseBody;
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory;
import com.renmero.mobile.android.core.webservices.results.ErrorResult;

public class ApiException extends RuntimeException {

    public static final int DEFAULT_CODE = 8;
    private final String errorInfo;
    private final String errorReason;
    private final KotlinxResponseConverterFactory converterFactory;
    private final int statusCode;
    private final Response<?> response;

    public ApiException(final Response<?> response, final KotlinxResponseConverterFactory converterFactory, ErrorResult localError) {
        // The message joins the response's string form and its HTTP status message. A null
        // response throws NullPointerException here, before any field is set.
        super(response.toString() + ' ' + response.message());
        this.response = response;
        this.converterFactory = converterFactory;
        // A null localError leaves both reason and info null instead of failing.
        this.errorReason = localError != null ? localError.getReason() : null;
        this.errorInfo = localError != null ? localError.getInfo() : null;
        this.statusCode = response.code();
    }

    public final String getErrorInfo() {
        return errorInfo;
    }

    public final String getErrorReason() {
        return errorReason;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    /**
     * Returns null when there is no error body or when conversion throws IOException; any other
     * exception from the converter propagates. The body is wrapped in BufferedResponseBody before
     * conversion.
     */
    public final Object parseErrorBody(kotlinx.serialization.KSerializer deserializer) {
        final ResponseBody body = response.errorBody();
        if (body == null) {
            return null;
        }
        final Converter converter = converterFactory.createConverter(deserializer);
        try {
            return converter.convert(new BufferedResponseBody(body));
        } catch (final IOException exception) {
            return null;
        }
    }
}
