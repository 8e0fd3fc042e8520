/*
 * Wraps another CallAdapter. adapt puts each raw Call inside an ErrorHandlingCall before the
 * delegate sees it, so whatever the delegate returns carries the mapped errors. responseType is
 * passed through unchanged.
 */
package com.renmero.mobile.android.lib.webservices.rest.errorhandler;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class ErrorHandlingCallAdapter implements CallAdapter {

    public final CallAdapter delegate;

    public final RestErrorMapper errorHandler;

    public ErrorHandlingCallAdapter(CallAdapter delegate, RestErrorMapper errorHandler) {
        this.delegate = delegate;
        this.errorHandler = errorHandler;
    }

    @Override // retrofit2.CallAdapter
    public Type responseType() {
        return this.delegate.responseType();
    }

    @Override // retrofit2.CallAdapter
    public Object adapt(Call call) {
        return this.delegate.adapt(new ErrorHandlingCall(call, this.errorHandler));
    }
}
