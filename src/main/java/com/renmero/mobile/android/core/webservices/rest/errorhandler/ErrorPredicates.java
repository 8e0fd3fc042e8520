/*
 * Decides whether a failure can be ignored. API errors with status 400, 401 or 403 are ignorable,
 * as is any ErrorMessageException; null and every other throwable are not.
 */
package com.renmero.mobile.android.core.webservices.rest.errorhandler;

import java.net.HttpURLConnection;
import java.util.Set;

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;

import kotlin.collections.SetsKt;

public abstract class ErrorPredicates {

    public final static Set<Integer> CLIENT_ERROR_CODES = SetsKt.setOf(new Integer[]{HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN});

    public static final boolean isIgnorableError(final Throwable th) {
        final int classificationResult = ErrorClassifier.classify(th, 0);
        switch(classificationResult) {
            case 0:
                // The cast holds because category 0 is returned only for an ApiException. For
                // example, status 404 or 500 gives false.
                return CLIENT_ERROR_CODES.contains(Integer.valueOf(((ApiException) th).getStatusCode()));
            case 1:
                return true;
            default:
                return false;
        }
    }
}
