/*
 * Builds and unpacks Result values. success and failure wrap a value, and the is methods test the
 * variant. The get methods return the data or the error, or null. getSuccessValue and
 * getFailureValue first ask a code matcher which variant they hold and cast only on the matching
 * code.
 */
package com.renmero.mobile.android.core.util.archcomponents.result;

import app.core.si;

public abstract class ResultUtils {
    public static final Object getSuccessValue(Result result) {
        int matchedResultCode = LegacyResultCodeMatcher.matchResultCode(result, 0);
        if (matchedResultCode == 0) {
            Result.Success success = (Result.Success) result;
            return success.getData();
        } else if (matchedResultCode != 1) {
            // Code -1 (a null result) and code -2 (neither variant) land here, and si.a() runs
            // before null is returned.
            si.a();
            return null;
        }
        return null;
    }

    public static final Object getFailureValue(Result result) {
        int matchedResultCode = ResultCodeMatcher.matchResultCode(result, 0);
        if (matchedResultCode == 0) {
            return null;
        } else if (matchedResultCode != 1) {
            si.a();
            return null;
        }
        Result.Failure failure = (Result.Failure) result;
        return failure.getError();
    }

    /**
     * The data of a Success; the error of a Failure is thrown.
     */
    public static final <T> T unwrap(Result<? extends T, ? extends Throwable> result) throws Throwable {
        // A null result fails this test and then throws NullPointerException at getData.
        if (result instanceof Result.Failure) {
            throw (Throwable) ((Result.Failure) result).getError();
        }
        return ((Result.Success<? extends T>) result).getData();
    }

    public static final Result failure(Object obj) {
        return new Result.Failure(obj);
    }

    public static final Result success(Object obj) {
        return new Result.Success(obj);
    }

    public static final boolean isFailure(Result result) {
        return result instanceof Result.Failure;
    }

    public static final boolean isSuccess(Result result) {
        return result instanceof Result.Success;
    }
}
