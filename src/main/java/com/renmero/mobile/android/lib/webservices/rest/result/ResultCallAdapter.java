package com.renmero.mobile.android.lib.webservices.rest.result;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Call adapter that wraps each call into a {@link ResultCall} using the given error type.
 */
public final class ResultCallAdapter implements CallAdapter {
    public final Type responseType;
    public final Type errorType;

    public ResultCallAdapter(Type responseType, Type errorType) {
        this.responseType = responseType;
        this.errorType = errorType;
    }

    /**
     * The response type is fixed when the adapter is built; every call it adapts reports this same
     * type.
     */
    @Override
    public Type responseType() {
        return responseType;
    }

    /**
     * Every call is wrapped, and all ResultCall instances from this adapter share one errorType.
     */
    @Override
    public Call adapt(Call call) {
        return new ResultCall(call, errorType);
    }
}
