/*
 * Turns a Throwable into a localized message by classifying it and then loading the matching
 * string resource.
 */
package com.renmero.mobile.android.core.util;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;

public final class ErrorMessageProvider {
    public final Resources resources;

    @javax.inject.Inject
    public ErrorMessageProvider(Resources resources2) {
        this.resources = resources2;
    }

    public final int errorStringId(Throwable th) {
        int classifyError = ErrorTypeClassifier.classifyError(th, 0);
        // ResponseIssueException (0) maps to empty, ModelException (1) maps to expired_promotion,
        // and null (-1) or anything else (-2) maps to unknown_error.
        if (classifyError != 0) {
            return classifyError != 1 ? ResourceIds.unknown_error : ResourceIds.expired_promotion;
        }
        return ResourceIds.empty;
    }

    public final String errorMessage(Throwable th) {
        String string = this.resources.getString(errorStringId(th));
        return string;
    }
}
