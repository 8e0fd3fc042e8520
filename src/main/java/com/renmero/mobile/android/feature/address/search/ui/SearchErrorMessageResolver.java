/*
 * Turns a search failure into a category and a display message. A ResponseErrorException or
 * ResponseFailureException whose error info is non-blank counts as a server message, and that text
 * is shown. Anything else yields UNKNOWN and the UNKNOWN_ERROR_MESSAGE string resource.
 */
package com.renmero.mobile.android.feature.address.search.ui;

import javax.inject.Inject;
import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseErrorException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseFailureException;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class SearchErrorMessageResolver {

    @NotNull
    public final Resources resources;

    @Inject
    public SearchErrorMessageResolver(@NotNull Resources resources) {
        this.resources = resources;
    }

    public final boolean hasServerMessage(Throwable th) {
        if ((th instanceof ResponseErrorException) || (th instanceof ResponseFailureException)) {
            String errorInfo = ((ApiException) th).getErrorInfo();
            // Null, empty or whitespace-only info, such as "  ", counts as no server message.
            if (errorInfo != null && !StringsKt.isBlank(errorInfo)) {
                return true;
            }
        }
        return false;
    }

    @NotNull
    public final ErrorCategory errorCategory(@NotNull Throwable th) {
        return hasServerMessage(th) ? ErrorCategory.SERVER_MESSAGE : ErrorCategory.UNKNOWN;
    }

    @NotNull
    public final String errorMessage(@NotNull Throwable th) {
        if (hasServerMessage(th)) {
            // Reached only after hasServerMessage found non-blank info, so the returned text is
            // that same info.
            return ((ApiException) th).getErrorInfo();
        }
        return this.resources.getString(ResourceIds.UNKNOWN_ERROR_MESSAGE);
    }
}
