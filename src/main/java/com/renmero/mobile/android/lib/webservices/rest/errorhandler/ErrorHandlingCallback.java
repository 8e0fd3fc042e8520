/*
 * Sits between Retrofit and the caller's callback, installed by ErrorHandlingCall.enqueue. A
 * successful response passes through. A non-success status becomes onFailure with the mapper's
 * handleHttpError result. A delivered failure is first run through ErrorHandlingCall.mapThrowable.
 */
package com.renmero.mobile.android.lib.webservices.rest.errorhandler;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ErrorHandlingCallback implements Callback {
    public final Callback callback;
    public final ErrorHandlingCall errorHandlingCall;

    public ErrorHandlingCallback(Callback callback, ErrorHandlingCall errorHandlingCall) {
        this.callback = callback;
        this.errorHandlingCall = errorHandlingCall;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable t) {
        Callback target = this.callback;
        ErrorHandlingCall errorHandlingCall = this.errorHandlingCall;
        Request request = call.request();
        target.onFailure(call, ErrorHandlingCall.mapThrowableOf(errorHandlingCall, t, request));
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            this.callback.onResponse(call, response);
        }
        else {
            // The caller's onResponse is not invoked for a non-success status, so callers see only
            // successful responses there.
            this.callback.onFailure(call, ErrorHandlingCall.getErrorHandler(this.errorHandlingCall).handleHttpError(call.request(), response));
        }
    }
}
