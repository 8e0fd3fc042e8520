/*
 * Classifies an error against eight types in fixed order from a chosen start position. It first
 * tests the five response and network exceptions that ErrorCategoryResolver also tests, then three
 * AddressFailure subtypes, so both resolvers give the same indexes 0 to 4.
 */
package com.renmero.mobile.android.feature.address.book.ui.details;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseIssueException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseProblemException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseRejectionException;
import com.renmero.mobile.android.feature.address.delivery.domain.model.AddressFailure;

import java.io.IOException;

public abstract class ExtendedErrorCategoryResolver {

    // Returns the index of the first matching error type at or after startIndex,
    // -1 for a null error and -2 when nothing matches.
    public static int resolveExtendedErrorCategory(Object error, int startIndex) {
        // The bound here is 9, and the null test runs after the index check, as in
        // ErrorCategoryResolver.
        IndexChecks.checkIndex(startIndex, 9);
        if (error == null) {
            return -1;
        }
        // Fall-through makes the earliest matching check win, and a start position skips every
        // type before it; for example startIndex 5 with an IOException tests only the
        // AddressFailure types and returns -2.
        switch (startIndex) {
            case 0:
                if (error instanceof ResponseIssueException) {
                    return 0;
                }
                // falls through
            case 1:
                if (error instanceof ModelException) {
                    return 1;
                }
                // falls through
            case 2:
                if (error instanceof IOException) {
                    return 2;
                }
                // falls through
            case 3:
                if (error instanceof ResponseProblemException) {
                    return 3;
                }
                // falls through
            case 4:
                if (error instanceof ResponseRejectionException) {
                    return 4;
                }
                // falls through
            case 5:
                // The AddressFailure checks run from ThirdFailure down to FirstFailure, so
                // ThirdFailure maps to 5 and FirstFailure to 7.
                if (error instanceof AddressFailure.ThirdFailure) {
                    return 5;
                }
                // falls through
            case 6:
                if (error instanceof AddressFailure.SecondFailure) {
                    return 6;
                }
                // falls through
            case 7:
                if (error instanceof AddressFailure.FirstFailure) {
                    return 7;
                }
                break;
            // Any startIndex outside 0 to 7 that reaches the switch returns -2 without a test.
            default:
                break;
        }
        return -2;
    }
}
