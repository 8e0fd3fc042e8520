/*
 * Retrofit call-adapter factory that sends each service method's call through the shared
 * RestErrorMapper by wrapping whichever adapter Retrofit would otherwise pick.
 */
package com.renmero.mobile.android.lib.webservices.rest.errorhandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    public final RestErrorMapper errorHandler;

    @javax.inject.Inject
    public ErrorHandlingCallAdapterFactory(RestErrorMapper errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override // retrofit2.CallAdapter.Factory
    public CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Passing this as skipPast makes Retrofit search only the factories registered after this
        // one, so it never finds itself again.
        CallAdapter delegate = retrofit.nextCallAdapter(this, returnType, annotations);
        return new ErrorHandlingCallAdapter(Objects.requireNonNull(delegate), this.errorHandler);
    }
}
