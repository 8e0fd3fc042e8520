/*
 * Wraps a Retrofit Call so that its failures reach callers as values built by a RestErrorMapper.
 * execute returns a successful response as it is, and throws the mapper's result for a non-success
 * status, an IOException or a SerializationException. enqueue hands the same work to
 * ErrorHandlingCallback, which reaches the mapper through the two static accessors. The remaining
 * Call methods forward to the wrapped call.
 */
package com.renmero.mobile.android.lib.webservices.rest.errorhandler;

import java.io.IOException;
import java.util.Objects;

import kotlinx.serialization.SerializationException;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ErrorHandlingCall implements Call {

    public final RestErrorMapper errorHandler;

    public final Call delegate;

    public ErrorHandlingCall(Call delegate, RestErrorMapper errorHandler) {
        this.delegate = delegate;
        this.errorHandler = errorHandler;
    }

    public static final RestErrorMapper getErrorHandler(ErrorHandlingCall call) {
        return call.errorHandler;
    }

    /**
     * Static bridge that lets ErrorHandlingCallback map an asynchronous failure with this call's
     * mapper.
     */
    public static final Throwable mapThrowableOf(ErrorHandlingCall call, Throwable throwable, Request request) {
        return call.mapThrowable(throwable, request);
    }

    @Override // retrofit2.Call
    public void cancel() {
        this.delegate.cancel();
    }

    @Override // retrofit2.Call
    public Call clone() {
        // The copy is wrapped again so a retried call keeps the same error mapping. A null clone
        // from the delegate fails here with a NullPointerException.
        Call clone = Objects.requireNonNull(this.delegate.clone());
        return new ErrorHandlingCall(clone, this.errorHandler);
    }

    @Override // retrofit2.Call
    public Response execute() {
        try {
            Response response = this.delegate.execute();
            if (response.isSuccessful()) {
                return response;
            }
            RestErrorMapper restErrorMapper = this.errorHandler;
            Request request = this.delegate.request();
            // A non-success status is never returned to the caller; the mapper turns the request
            // and response into the value thrown here.
            throw restErrorMapper.handleHttpError(request, response);
        } catch (IOException e) {
            RestErrorMapper restErrorMapper2 = this.errorHandler;
            Request request = this.delegate.request();
            throw restErrorMapper2.connectionFailure(e, request);
        } catch (SerializationException e) {
            RestErrorMapper restErrorMapper3 = this.errorHandler;
            Request request = this.delegate.request();
            throw restErrorMapper3.parseFailure(e, request);
        }
    }

    @Override // retrofit2.Call
    public Request request() {
        return this.delegate.request();
    }

    @Override // retrofit2.Call
    public boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override // retrofit2.Call
    public boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override // retrofit2.Call
    public okio.Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override // retrofit2.Call
    public void enqueue(Callback callback) {
        this.delegate.enqueue(new ErrorHandlingCallback(callback, this));
    }

    public final Throwable mapThrowable(Throwable throwable, Request request) {
        Throwable connectionFailure;
        // classify starts at case 0, so it tests for IOException first and then for
        // SerializationException. A 0 goes to connectionFailure and a 1 to parseFailure. A -1
        // (null) or a -2 (any other type, e.g. an IllegalStateException) leaves the throwable
        // unchanged.
        int index = IoOrSerializationErrors.classify(throwable, 0);
        if (index != 0) {
            connectionFailure = index == 1 ? this.errorHandler.parseFailure((SerializationException) throwable, request) : throwable;
        }
        else {
            connectionFailure = this.errorHandler.connectionFailure((IOException) throwable, request);
        }
        return connectionFailure;
    }
}
